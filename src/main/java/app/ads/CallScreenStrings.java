/*
 * Fills every text field it sets, all inherited from AppStrings.ViewHolderBase, with fixed Slovak
 * wording for call, after-call, reminder, blocking, settings and consent screens, plus five
 * English entries at the end. All work happens in the protected constructor as plain literal
 * assignments, so each new instance carries the same text and nothing here depends on call order
 * or shared state. Several strings embed tokens such as ###, #APP_NAME, app_name, ##1, %s, xxx and
 * XX:XX that this class never replaces, so edits to the wording must keep each token exactly as
 * written.
 */
package app.ads;

public class CallScreenStrings extends AppStrings.ViewHolderBase {

    /**
     * A subclass constructor runs this one first, so it can overwrite any of these fields
     * afterwards; the protected modifier limits direct creation to this package and to subclasses.
     */
    protected CallScreenStrings() {
        promptPreferenceMessage = "Použili sme vaše preferencie aplikácie, aby sme vám poskytli lepší výkon";
        callInfoTwoAppsMessage = "V dvoch aplikáciách máte spustené Informácie o hovore. Prioritu má druhá aplikácia";
        settingsUpdatedMessage = "Aktualizovali sme nastavenia, aby sme vám poskytli lepší výkon";
        eulaRequiredMessage = "Toto nastavenie vyžaduje akceptovanie zmluvy EULA";
        missingPermission = "Chýbajúce povolenie";
        snooze = "Odísť";
        // cancel, cancelAlt and cancelLabel hold the same word but are separate fields, so
        // changing one leaves the others unchanged; save and saveLabel are another such pair.
        cancel = "Zrušiť";
        // The ### markers come in two pairs, each wrapping one phrase; a translation must keep all
        // four markers with the matching phrases between them.
        privacyAndEulaConsentText = "Vyjadrite súhlas s ###pravidlami ochrany osobných údajov### a ###licenčnou zmluvou s koncovým používateľom###";
        thisCall = "Tento hovor";
        // callStartedLabel and callDurationLabel end right after the colon, while callEndedLabel
        // below keeps a trailing space, so any value joined to them lands with or without a gap
        // accordingly.
        callStartedLabel = "Hovor začal:";
        callDurationLabel = "Trvanie hovoru:";
        busyReplyBusy = "Ľutujem, teraz nemôžem hovoriť";
        busyReplyCallLater = "Môžem zavolať neskôr?";
        busyReplyOnTheWay = "Som na ceste";
        busyReplyWriteMessage = "Napíš súkromnú správu";
        // The ellipsis here is the single character …, whereas privateNumberEllipsis and
        // searchingEllipsis use three periods; both forms are kept as written.
        remindMe = "Pripomeň mi…";
        messageSent = "Správa odoslaná";
        searchNumber = "Vyhľadať číslo";
        recently = "Nedávne";
        createReminder = "Vytvoriť nové pripomenutie";
        save = "Uložiť";
        quoteLine = "Citát dňa";
        duration = "Trvanie";
        privateNumber = "Súkromné číslo";
        callEndedLabel = "Hovor ukončený: ";
        incomingCall = "Prichádzajúci hovor";
        yourLocation = "Vaša lokalita";
        adPersonalization = "Prispôsobenie reklamy";
        settingsCallTitle = "Nastavenia – hovor";
        accept = "Prijímam";
        // app_name is lowercase and has no # sign, unlike the #APP_NAME token in later strings;
        // the two are distinct literal tokens and neither should be rewritten into the other.
        appUpdatedMessage = "Aplikácia app_name bola aktualizovaná. Prijmite aktualizované pravidlá ochrany súkromia a zmluvu EULA.";
        realtimeCallInfo = "Informácie o hovore v reálnom čase";
        afterCallNeedsFeature = "Možnosti po hovore sa dajú aktivovať len vtedy, ak je aktivovaná najmenej jedna ďalšia funkcia možností po hovore.";
        afterCallEnablePermissions = "Ak chcete zapnúť funkcie možností po hovore, treba udeliť všetky povolenia. Chcete zmeniť nastavenia povolení?";
        afterCallOverlayPermission = "Ak chcete používať bezplatnú funkciu možností po hovore, potrebujeme povolenie na prekrytie. Po udelení povolenia jednoducho stlačte šípku späť";
        freeAfterCallFeatures = "Bezplatné možnosti po hovore";
        // The quoted setting names are escaped Java quotes, while protectedAppsHint uses typographic
        // quotes, which need no escaping.
        autoStartHint = "Ešte niečo! Prejdite v aplikácii nadol a v nastaveniach zapnite \"Automatický štart\", aby aplikácia bežala bezchybne.";
        startupAppsHint = "Ešte niečo! Prejdite v aplikácii nadol a v nastaveniach zapnite \"Startup apps\", aby aplikácia bežala bezchybne.";
        autoLaunchHint = "Ešte niečo! Prejdite v aplikácii nadol a v nastaveniach zapnite \"Automatické spustenie\", aby aplikácia bežala bezchybne.";
        protectedAppsHint = "Jedna posledná vec! Ak chcete, aby aplikácia fungovala bezchybne, pridajte si ju v nastaveniach medzi „chránené aplikácie“.";
        // #APP_NAME appears here and in several strings below; keep its exact spelling, case and
        // leading #.
        useAppFully = "Využite aplikáciu #APP_NAME naplno";
        finishSetupBenefit = "Keď dokončíte nastavenie, aplikácia #APP_NAME bude môcť identifikovať hovory a chrániť vás pred nežiadanými hovormi.";
        finishSetupWarning = "Ak nastavenie nedokončíte, aplikácia #APP_NAME vám nepomôže identifikovať nežiadaných volajúcich.";
        finishSetup = "Dokončiť nastavenie";
        finishSetupDetail = "#APP_NAME nedokáže identifikovať nežiadaných volajúcich a chrániť vás pred nimi, ak nedokončíte nastavenie aplikácie.";
        activate = "Aktivovať";
        activateWarning = "#APP_NAME nedokáže identifikovať nežiadaných volajúcich a chrániť vás pred nimi, ak neaktivujete nastavenia.";
        activateBenefit = "Keď aktivujete nastavenia, #APP_NAME bude môcť identifikovať hovory a chrániť vás pred nežiadanými hovormi.";
        activateWarningShort = "Ak neaktivujete nastavenia, #APP_NAME vám nepomôže identifikovať nežiadaných volajúcich.";
        callLogPermissionText = "Udelením tohto povolenia získa aplikácia prístup k Zoznamu hovorov a bude môcť identifikovať čísla.";
        callLogTitle = "Zoznamu hovorov";
        // continueLabel, continueAction and continueLabelAlt hold the same word as three separate
        // fields.
        continueLabel = "Pokračovať";
        // goodMorning, goodAfternoon and goodEvening are only greetings; no time-of-day boundary
        // is defined in this class.
        goodMorning = "Dobré ráno";
        goodAfternoon = "Dobré poobedie";
        goodEvening = "Dobrý večer";
        addCallerToContacts = "Pridať volajúceho medzi kontakty";
        // XX:XX and YY:YY are literal pattern text that callers match. Change them only together
        // with the code that fills them in.
        sunTimesMessage = "Dnes slnko vychádza o XX:XX a zapadá o YY:YY";
        summary = "Zhrnutie";
        lastCall = "Posledný hovor";
        editContact = "Upraviť kontakt";
        alternativeCompany = "Alternatívna firma";
        deleteDataAndContent = "Odstrániť vaše údaje a obsah";
        changeAdPersonalization = "Zmeniť prispôsobenie reklám?";
        adPersonalizationInfo = "Keď budete pokračovať, môžete si prispôsobiť predvoľby pre svoje prispôsobené reklamy.";
        deleteDataConfirm = "Naozaj? Ak budete pokračovať, všetky údaje a obsah budú odstránené. Už vám viac nedokážeme poskytovať naše služby. Aby ste mohli ďalej používať aplikáciu, budete musieť poskytnú súhlas.";
        // deleteUpper, continueUpper and saveUpper are stored already in capitals, not derived
        // from any mixed-case field, so each is edited on its own; acceptLower likewise stores its
        // lowercase form.
        deleteUpper = "VYMAZAŤ";
        continueUpper = "POKRAČOVAŤ";
        acceptLower = "prijmite";
        licenses = "Licencie";
        // xxx marks where the contact goes, and the trailing colon and space come before the
        // appended count. The same layout holds for every ...Stat string through minutesTotalStat.
        callsTodayStat = "Počet hovorov s xxx dnes: ";
        callsWeekStat = "Počet hovorov s xxx tento týždeň: ";
        callsMonthStat = "Počet hovorov s xxx tento mesiac: ";
        minutesTodayStat = "Volaných minút s xxx dnes: ";
        minutesWeekStat = "Volaných minút s xxx tento týždeň: ";
        minutesMonthStat = "Volaných minút s xxx tento mesiac: ";
        minutesTotalStat = "Volaných minút s xxx spolu: ";
        // unknownCaller and unknownCallerAlt carry identical text, as do noAnswer and noAnswerAlt
        // further down.
        unknownCaller = "Nežiadaný volajúci";
        unknownCallerAlt = "Nežiadaný volajúci";
        searchResult = "Výsledok vyhľadávania";
        unknownContact = "Neznámy kontakt";
        setReminder = "Nastaviť pripomienku";
        removeAds = "Zbavte sa reklám";
        searchOnGoogle = "Vyhľadať na Googli";
        notifyFriends = "Upozornite priateľov";
        callNotAccepted = "Hovor nebol prijatý";
        alternatives = "Alternatívy";
        details = "Podrobnosti";
        identifyContact = "Identifikovat kontakt";
        enterName = "Zadať meno";
        cancelAlt = "Zrušiť";
        // A single ### ends this label, unlike the paired markers in privacyAndEulaConsentText.
        callBackLabel = "Zavolajte späť ###";
        avoidSpamCalls = "Vyhnúť sa nežiadaným hovorom";
        // ### sits mid-sentence here; \n\n is a Java escape for two line breaks, giving a blank
        // line, and the text ends with a colon and space so anything appended follows after a gap.
        shareSpamNumberMessage = "Ahoj, len ťa chcem informovať, že z tohto čísla dostávam nevyžiadané hovory: ### \n\nAk chcete dostávať upozornenia na spam, stiahnite si túto aplikáciu s identifikáciou volajúceho: ";
        // Same layout as the previous message without a ### token: it also ends in a colon and
        // space.
        shareContactMessage = "Ahoj, chcem sa s tebou podeliť o tento kontakt. Ak si ho chceš uložiť, klikni na odkaz.\n\nAk chceš identifikovať neznáme čísla, stiahni si CIA: ";
        back = "Späť";
        numberBlocked = "Číslo je zablokované";
        numberUnblocked = "Číslo je odblokované";
        selectTime = "Vybrať čas";
        // These duration choices are display text only; nothing in this class turns them into a
        // number of minutes.
        fiveMinutes = "5 minút";
        thirtyMinutes = "30 minút";
        oneHour = "1 hodina";
        customTime = "Vlastný čas";
        busyMomentCallLater = "Momentálne nemôžem hovoriť, zavolám neskôr";
        busyNowSendMessage = "Teraz nemôžem hovoriť, pošli mi správu";
        onTheWayEllipsis = "Som na ceste…";
        customMessage = "Vlastná správa";
        smsLabel = "SMS";
        deleteLabel = "Zmazať";
        readMore = "Čítať ďalej";
        confirmBlockContact = "Skutočne chcete blokovať tento kontakt?";
        privateNumberEllipsis = "Súkromné číslo...";
        searchingEllipsis = "Vyhľadáva sa...";
        noAnswer = "Bez odpovede";
        saveLabel = "Uložiť";
        // ##1 is a different token from ###, with two hashes and a digit; keep both forms
        // distinct.
        missedCallAbout = "Zmeškaný hovor o: ##1";
        contactSaved = "Kontakt uložený";
        sendLabel = "Odoslať";
        writeReviewOptional = "Napísať recenziu (nepovinné)";
        writeReview = "Napísať recenziu";
        rateCompany = "Ohodnotiť túto spoločnosť";
        missedCall = "Zmeškaný hovor";
        completedCall = "Dokončený hovor";
        noAnswerAlt = "Bez odpovede";
        callerIdDescription = "Identifikácia volajúcich - dokonca aj tých, ktorých nemáte v zozname kontaktov.";
        version = "Verzia";
        // %s is a java.util.Formatter conversion, so if this text is formatted, a literal percent
        // sign added to it would have to be written as %%.
        welcomeToService = "Vitajte v službe %s";
        goToApp = "Prejsť do aplikácie";
        block = "Blokovať";
        helpIdentifyNumber = "Pomôžte ostatným identifikovať toto číslo";
        thanksForHelp = "Ďakujeme za pomoc!";
        saveUpper = "ULOŽIŤ";
        ok = "OK";
        overlayPermission = "Povolenie na prekrytie";
        neverAskAgain = "Nikdy sa ma znova nepýtať";
        callBlocking = "Blokovanie hovorov";
        manageBlockedNumbers = "Spravovať blokované čísla";
        callJournal = "Denník hovorov";
        whatToBlock = "Čo blokovať";
        howToBlock = "Ako blokovať";
        myBlockedNumbers = "Moje blokované čísla";
        hiddenNumbers = "Skryté čísla";
        internationalNumbers = "Medzinárodné čísla";
        addManually = "Pridať manuálne";
        unknownDisplayedCallers = "Volajúci, ktorých čísla sa zobrazujú ako neznáme";
        foreignPrefixCallers = "Volajúci s predvoľbou krajiny odlišnou od vášho vlastného čísla";
        myList = "Môj zoznam";
        myContacts = "Moje kontakty";
        blockPrefix = "Blokovať predvoľbu";
        blockNumbersStartingWith = "Blokovať čísla, ktoré začínajú na:";
        enterPrefix = "Zadajte predvoľbu";
        filterCountryOrNumber = "Filtrovať krajinu alebo číslo";
        blockNumber = "Blokovať číslo";
        enterNumber = "Zadajte číslo";
        pleaseWait = "Čakajte, prosím…";
        prefix = "Predvoľba";
        manual = "Manuálne";
        contact = "Kontakt";
        callerInfoFeatureDescription = "Informácie o hovoroch po telefonáte z čísla, ktoré nie je vo vašom zozname kontaktov, s viacerými možnosťami spracovania kontaktných informácií";
        adPersonalizationTitle = "Prispôsobenie reklamy";
        // \n\n again inserts a blank line between the two paragraphs; the space before it stays in
        // the output as trailing whitespace on the first line.
        callerInfoFeatureLongDescription = "Táto vynikajúca funkcia vám ukáže informácie o volajúcom, ktorý nie je vo vašom zozname kontaktov. Budete tiež mať veľa možností, ako ľahko spracovať kontaktné informácie. \n\nZrušenie tejto skvelej funkcie vám zabráni vidieť tieto užitočné informácie.";
        continueAction = "Pokračovať";
        keepIt = "Nechajte si to";
        // The line break follows a space, so the first line ends in that space.
        areYouSureNoCallInfo = "Ste si istý? \nNebudete vidieť žiadne informácie o hovoroch.";
        callerInfoFeatureSummary = "Táto vynikajúca funkcia vám poskytuje informácie o komkoľvek, kto volá, a pomáha vám vyhnúť sa spamujúcim hovorom";
        settings = "Nastavenia";
        alwaysShowCallInfo = "Vždy zobrazovať informácie o hovore";
        callInfoSettings = "Nastavenia informácií o hovoroch";
        missedCallTitle = "Zmeškaný hovor";
        missedCallInfoDescription = "Informácie o hovoroch po zmeškanom hovore s viacerými možnosťami spracovania kontaktných informácií.";
        completedCallTitle = "Dokončený hovor";
        completedCallInfoDescription = "Informácie o hovoroch po dokončení hovoru s viacerými možnosťami spracovania kontaktných informácií..";
        noResponse = "Žiadna odpoveď";
        notAnsweredCallInfoDescription = "Informácie o hovoroch po neprijatí hovoru s viacerými možnosťami spracovania kontaktných informácií.";
        // unknownCallerTitle uses different wording from unknownCaller and unknownContact, so the
        // three are not interchangeable.
        unknownCallerTitle = "Neznámy volajúci";
        perks = "Prídavky";
        showCallInfoForContacts = "Zobraziť informácie o hovoroch pre kontakty";
        showRemindersInNotifications = "Zobraziť pripomenutia v upozorneniach";
        other = "Iné";
        // deleteDataAndContentAlt rewords deleteDataAndContent rather than repeating it, so the
        // two texts differ.
        deleteDataAndContentAlt = "Odstráňte svoje údaje a obsah";
        editAdPersonalization = "Upraviť prispôsobenie reklamy?";
        adPersonalizationDescription = "Pokračovaním si môžete prispôsobiť svoje preferencie personalizovaných reklám.";
        cancelLabel = "Zrušiť";
        continueLabelAlt = "Pokračovať";
        infoAbout = "Informácie o";
        readTermsAndPrivacy = "Prečítajte si podmienky používania a ochrany osobných údajov";
        licensesAlt = "Licencie";
        reportProblem = "Nahlásiť problém";
        reportProblemByEmail = "Nahlásiť problém cez e-mail";
        reportProblemEmailInfo = "Pokračovaním sa dostanete k svojej pošte, v ktorej bude priložený dátový súbor.";
        // This and the next string are single long literals with no line breaks or tokens; any
        // wrapping comes from how they are displayed.
        crashReportDescription = "Súbor obsahuje údaje o zlyhaní týkajúce sa problému vo vašej aplikácii. Zhromaždené údaje sa používajú iba na informovanie o zlyhaniach vašej aplikácie, aby naši vývojári mohli analyzovať príčiny chyby a opraviť všetky problémy v budúcich aktualizáciách. Súbor žiadnym spôsobom neidentifikuje používateľov ani nezhromažďuje žiadne osobné údaje a použije sa iba na vyriešenie nahláseného problému.";
        crashReportConsent = "Pokračovaním potvrdzujete, že súhlasíte s tým, aby táto služba mala neobmedzené práva na zhromažďovanie údajov hlásenia o zlyhaní na vyššie uvedené účely.";
        noTitle = "Bez názvu";
        today = "Dnes";
        tomorrow = "Zajtra";
        message = "Správa";
        sendMail = "Poslať poštu";
        calendar = "Kalendár";
        page = "Stránka";
        // The pieces are string literals joined with +, which Java folds into one constant; the
        // spaces at the pieces' edges keep words apart, so dropping one runs two words together.
        termsUpdatedEnglish = "Dear valued user. The app has recently been updated, and as we want to " +
                "continue to serve you with a safe and useful product, we encourage you to read" +
                " the most recent terms and conditions. Do you accept these conditions";
        // Same folding into one constant; the space at the end of the first piece separates "some"
        // from "added".
        featuresUpdatedEnglish = "Dear valued user. The app has recently been updated, with some " +
                "added features like news and weather cards on this after-call screen.";
        appUpdatedTitle = "App Updated";
        yesAccept = "Yes - Accept";
        readMoreLink = "Read More";


    }

}
