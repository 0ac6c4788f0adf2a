/*
 * Sets the French text for the UI strings. The constructor assigns fields that this class inherits
 * from AppStrings.ViewHolderBase, and the class has no other logic.
 */
package app.ads;

public class FrenchStrings extends AppStrings.ViewHolderBase {
    /**
     * Protected, so it can only be built from this package or from a subclass; a field not
     * assigned here keeps whatever value the base class gives it.
     */
    protected FrenchStrings() {
        snooze = "Quitter";
        cancel = "Annuler";
        darkThemeTitle = "Thème sombre";
        darkThemeDescription = "Basculez entre les modes sombre et clair pour l'écran d'information sur l'appel.";
        searching = "Recherche...";
        dataDeleteSuccess = "Suppression des données réussie !";
        dataDeleteFailed = "La suppression des données a échoué. Réessayez ultérieurement";
        promptPreferenceMessage = "Nous avons utilisé vos préférences d'application pour vous apporter de meilleures performances.";
        callInfoTwoAppsMessage = "Vous avez deux applications exécutant des informations d'appel. L'autre application est prioritaire";
        settingsUpdatedMessage = "Les paramètres ont été mis à jour pour vous apporter de meilleures performances";
        eulaRequiredMessage = "Ce paramètre nécessite l'acceptation du CLUF";
        missingPermission = "Permission manquante";
        // Keep all four ### markers. They enclose the two document names and stay in the text
        // verbatim.
        privacyAndEulaConsentText = "Veuillez accepter notre ###Politique de confidentialité### et notre ###Contrat de licence utilisateur final###";
        thisCall = "Cet appel";
        callStartedLabel = "Appel en cours :";
        callDurationLabel = "Durée de l'appel :";
        busyReplyBusy = "Désolé(e), je ne peux pas parler maintenant.";
        busyReplyCallLater = "Je peux vous appeler plus tard ?";
        busyReplyOnTheWay = "Je suis en route";
        busyReplyWriteMessage = "Écrire un message personnel";
        remindMe = "Me rappeler...";
        messageSent = "Message envoyé";
        searchNumber = "Rechercher un numéro";
        recently = "Récent";
        createReminder = "Créer un nouveau rappel";
        save = "Enregistrer";
        quoteLine = "Citation du jour";
        duration = "Durée";
        privateNumber = "Numéro privé";
        // Has a trailing space after the colon, unlike callStartedLabel, so anything appended
        // follows with a space.
        callEndedLabel = "Fin de l'appel : ";
        incomingCall = "Appel entrant";
        yourLocation = "Votre emplacement";
        adPersonalization = "Personnalisation publicitaire";
        settingsCallTitle = "Paramètres - Appel";
        accept = "J'accepte";
        appUpdatedMessage = "«\u00a0app_name\u00a0» a été mis à jour. Veuillez accepter notre Politique de confidentialité et le CLUF actualisés.";
        realtimeCallInfo = "Informations d'appel en temps réel";
        afterCallNeedsFeature = "Postappel ne peut être actif que si au moins une autre fonctionnalité postappel est active.";
        // A non-breaking space goes before '?', as French spacing requires, so the mark cannot
        // wrap onto a line of its own.
        afterCallEnablePermissions = "Pour activer les fonctionnalités aftercall, vous devez accorder toutes les autorisations nécessaires. Souhaitez-vous modifier les paramètres d'autorisations\u00a0?";
        afterCallOverlayPermission = "Pour utiliser la fonctionnalité gratuite aftercall, nous avons besoin de l'autorisation de superposition. Après avoir activé l'autorisation, appuyez sur retour";
        freeAfterCallFeatures = "Postappel gratuit";
        autoStartHint = "Une dernière chose ! Défilez jusqu'en bas vers cette application et activez « Démarrage automatique » dans les paramètres, afin qu'elle fonctionne parfaitement.";
        startupAppsHint = "Une dernière chose ! Défilez jusqu'en bas vers cette application et activez « Applications de démarrage » dans les paramètres, afin qu'elle fonctionne parfaitement.";
        autoLaunchHint = "Une dernière chose ! Défilez jusqu'en bas vers cette application et activez « Lancement automatique » dans les paramètres, afin qu'elle fonctionne parfaitement.";
        // Uses the same non-breaking spacing for both '!' and the « » quotes.
        protectedAppsHint = "Une dernière chose\u00a0! Ajoutez cette application aux «\u00a0Applications protégées\u00a0» dans les paramètres, afin qu'elle fonctionne parfaitement.";
        // #APP_NAME is a literal token here and in the setup and activation texts below; every
        // translation must keep it unchanged.
        useAppFully = "Tirez le maximum de #APP_NAME";
        finishSetupBenefit = "En finalisant la configuration, #APP_NAME peut identifier et contribuer à vous protéger des communications téléphoniques indésirables.";
        finishSetupWarning = "Si vous ne finalisez pas la configuration, #APP_NAME ne peut pas vous aider à identifier les démarcheurs téléphoniques.";
        finishSetup = "Finaliser la configuration";
        finishSetupDetail = "#APP_NAME ne peut pas identifier et contribuer à vous protéger des démarcheurs si vous ne finalisez pas la configuration de l'application.";
        activate = "Activer";
        activateWarning = "#APP_NAME ne peut pas identifier et contribuer à vous protéger des démarcheurs si vous n'activez pas les paramètres.";
        activateBenefit = "En activant les paramètres, #APP_NAME peut identifier et contribuer à vous protéger des démarcheurs.";
        activateWarningShort = "Si vous n'activez pas les paramètres, #APP_NAME ne peut pas vous aider à identifier les démarcheurs.";
        callLogPermissionText = "En donnant cette autorisation, l'application aura accès au Journal des appels de votre téléphone afin d'identifier les numéros.";
        callLogTitle = "Journal des appels";
        continueLabel = "Poursuivre";
        goodMorning = "Bonjour";
        // Holds the same text as goodMorning, because French uses "Bonjour" for both; only
        // goodEvening differs.
        goodAfternoon = "Bonjour";
        goodEvening = "Bonsoir";
        addCallerToContacts = "Ajoutez le correspondant à vos contacts";
        // Keep both XX:XX and YY:YY and their order, sunrise time first.
        sunTimesMessage = "Aujourd'hui, le soleil se lèvera à XX:XX et se couchera à YY:YY";
        summary = "Sommaire";
        lastCall = "Dernier appel";
        editContact = "Modifier le contact";
        alternativeCompany = "Commerce alternatif";
        deleteDataAndContent = "Supprimer vos données et votre contenu";
        changeAdPersonalization = "Régler la personnalisation de pubs?";
        adPersonalizationInfo = "Supprime toutes les données et le contenu de cette application. Nous ne collecterons plus aucune donnée vous concernant à l'avenir";
        deleteDataConfirm = "Vraiment\u00a0? Si vous poursuivez, toutes les données et le contenu seront effacés. Nous ne pourrons plus vous fournir nos services. Pour continuer à utiliser l'application, vous devrez vous engager.";
        deleteUpper = "SUPPRIMER";
        continueUpper = "CONTINUER";
        acceptLower = "accepter";
        licenses = "Licenses";
        // In this group of seven statistics, xxx is a literal placeholder and each text ends with
        // ": ", so a value can follow directly; keep both in a translation.
        callsTodayStat = "Nombre d'appels avec xxx aujourd'hui: ";
        callsWeekStat = "Nombre d'appels avec xxx cette semaine: ";
        callsMonthStat = "Nombre d'appels avec xxx ce mois-ci: ";
        minutesTodayStat = "Minutes d'appel avec xxx aujourd'hui: ";
        minutesWeekStat = "Minutes d'appel avec xxx cette semaine: ";
        minutesMonthStat = "Minutes d'appel avec xxx ce mois-ci: ";
        minutesTotalStat = "Minutes d'appel avec xxx au total: ";
        unknownCallerAlt = "Appel de spam";
        // Differs from unknownCallerAlt only in the case of "SPAM".
        unknownCaller = "Appel de SPAM";
        searchResult = "Résultat";
        unknownContact = "Contact inconnu";
        setReminder = "Définir un rappel";
        removeAds = "Retirer les pubs";
        searchOnGoogle = "Chercher sur Google";
        notifyFriends = "Prévenir vos amis";
        callNotAccepted = "Appel sans réponse";
        alternatives = "Alternatives";
        details = "Détails";
        identifyContact = "Identifier le contact";
        enterName = "Saisir le nom";
        cancelAlt = "Annuler";
        // One ### marker here, unlike the paired markers in privacyAndEulaConsentText.
        callBackLabel = "Rappeler ###";
        avoidSpamCalls = "Éviter les appels de spam";
        // Has one ### marker and a blank line made by \n\n, and ends with ": ", so text appended
        // at the end follows directly.
        shareSpamNumberMessage = "Salut, je voulais te dire que je reçois des appels de spam de ce numéro\u00a0: ### \n\nSi vous voulez recevoir un avertissement lorsque vous avez des appels non souhaités, téléchargez cette application avec l'identification de l'appelant: ";
        // Ends with a non-breaking space, a colon and a space, so text appended at the end stays
        // on the same line as the colon.
        shareContactMessage = "Salut, je voudrais partager ce contact avec toi. Clique sur le fichier joint pour l'enregistrer.\n\nTélécharge CIA pour identifier les numéros inconnus\u00a0: ";
        // Holds "Annuler", the same text as cancel, cancelAlt and cancelLabel; these are separate
        // fields, so changing one leaves the others as they are.
        back = "Annuler";
        numberBlocked = "Le numéro est bloqué";
        numberUnblocked = "Le numéro est débloqué";
        customMessageDeletedInfo = "Votre message personnalisé a été supprimé.";
        selectTime = "Choix de l'heure";
        fiveMinutes = "5 minutes";
        thirtyMinutes = "30 minutes";
        oneHour = "1 heure";
        customTime = "Durée perso.";
        busyMomentCallLater = "Je peux pas parler là, je te rappelle plus tard";
        busyNowSendMessage = "Je peux pas parler là, envoie un SMS";
        onTheWayEllipsis = "Sur le chemin...";
        customMessage = "Message perso.";
        smsLabel = "SMS";
        deleteLabel = "Rejeter";
        readMore = "Lire plus";
        confirmBlockContact = "Voulez-vous vraiment bloquer ce contact\u00a0?";
        privateNumberEllipsis = "Numéro privé...";
        searchingEllipsis = "Recherche...";
        noAnswer = "Pas de réponse";
        saveLabel = "Enregistrer";
        // ##1 is a literal placeholder, separate from the ### and #APP_NAME tokens.
        missedCallAbout = "Appel manqué à\u00a0: ##1";
        contactSaved = "Contact enregistré";
        sendLabel = "Envoyer";
        writeReviewOptional = "Écrire un avis (optionnel)";
        writeReview = "Écrire un avis";
        rateCompany = "Noter cette société";
        missedCall = "Appel manqué";
        completedCall = "Appel terminé";
        noAnswerAlt = "Pas de réponse";
        callerIdDescription = "Identifie les appelants, même ceux n'étant pas dans votre liste de contacts.";
        version = "Version";
        // %s is a Java format specifier; if this text goes through String.format it needs one
        // argument, and any literal '%' added to it must be written as %%.
        welcomeToService = "Bienvenue sur %s";
        goToApp = "Lancer l'app";
        block = "Bloquer";
        helpIdentifyNumber = "Aidez d'autres personnes à identifier ce numéro";
        thanksForHelp = "Merci de votre aide\u00a0!";
        saveUpper = "ENREGISTRER";
        ok = "D'accord";
        overlayPermission = "Autorisation du recouvrement";
        neverAskAgain = "Ne plus jamais demander";
        callBlocking = "Blocage d'appel";
        manageBlockedNumbers = "Gérer les numéros bloqués";
        callJournal = "Journal d'appel";
        whatToBlock = "Que bloquer";
        howToBlock = "Comment bloquer";
        myBlockedNumbers = "Mes numéros bloqués";
        hiddenNumbers = "Numéros masqués";
        internationalNumbers = "Numéros internationaux";
        addManually = "Ajouter manuellement";
        unknownDisplayedCallers = "Les appelants qui affichent leurs numéros en tant qu'inconnu";
        foreignPrefixCallers = "Les appelants avec un indicatif différent de votre propre numéro";
        myList = "Ma liste";
        myContacts = "Mes contacts";
        blockPrefix = "Bloquer l'indicatif";
        blockNumbersStartingWith = "Bloquer les numéros qui commencent par\u00a0:";
        enterPrefix = "Saisir l'indicatif";
        filterCountryOrNumber = "Filtrer par pays ou numéro";
        blockNumber = "Bloquer le numéro";
        enterNumber = "Saisir le numéro";
        pleaseWait = "Veuillez patienter...";
        prefix = "Indicatif";
        manual = "Manuel";
        contact = "Contact";
        callerInfoFeatureDescription = "Informations sur l'appel après un appel d'un numéro ne figurant pas dans vos contacts avec plusieurs options pour gérer les informations du contact";
        adPersonalizationTitle = "Personnalisation de la publicité";
        callerInfoFeatureLongDescription = "Cette excellente fonctionnalité vous montrera des informations sur un appelant ne figurant pas dans vos contacts. Vous aurez également de nombreuses options pour facilement gérer les informations du contact. \n\nSi vous refusez cette excellente fonctionnalité, vous ne pourrez plus voir ces informations utiles.";
        continueAction = "Continuer";
        keepIt = "La garder";
        areYouSureNoCallInfo = "Êtes-vous sûr ? \nVous ne pourrez pas voir les informations sur les appels.";
        callerInfoFeatureSummary = "Cette excellente fonctionnalité vous donne des informations sur toutes les personnes qui appellent et vous aide à éviter les spams";
        settings = "Paramètres";
        alwaysShowCallInfo = "Toujours afficher les informations sur les appels";
        callInfoSettings = "Paramètres des informations sur les appels";
        missedCallTitle = "Appel manqué";
        missedCallInfoDescription = "Informations sur l'appel après un appel manqué avec plusieurs options pour gérer les informations du contact.";
        completedCallTitle = "Appel terminé";
        completedCallInfoDescription = "Informations sur l'appel après qu'un appel est terminé avec plusieurs options pour gérer les informations du contact.";
        noResponse = "Pas de réponse";
        notAnsweredCallInfoDescription = "Informations sur l'appel après un appel ignoré avec plusieurs options pour gérer les informations du contact.";
        unknownCallerTitle = "Appelant inconnu";
        perks = "Suppléments";
        showCallInfoForContacts = "Afficher les infos sur les appels pour tous les contacts";
        showRemindersInNotifications = "Afficher des rappels dans les notifications";
        other = "Autre";
        deleteDataAndContentAlt = "Supprimer vos données et votre contenu";
        editAdPersonalization = "Personnaliser la publicité ?";
        adPersonalizationDescription = "En continuant, vous pourrez choisir vos préférences pour votre publicité personnalisée.";
        cancelLabel = "Annuler";
        continueLabelAlt = "Continuer";
        infoAbout = "Plus d'informations";
        readTermsAndPrivacy = "Consultez les conditions d'utilisation et de confidentialité";
        licensesAlt = "Licences";
        reportProblem = "Signaler un problème";
        reportProblemByEmail = "Signaler un problème par e-mail";
        reportProblemEmailInfo = "Si vous continuez, vous serez redirigé vers votre courrier contenant un fichier de données en pièce jointe.";
        crashReportDescription = "Le fichier contient des données de bugs liées au problème dans votre application. Les données recueillies sont utilisées uniquement pour nous informer des bugs dans votre application afin que nos développeurs puissent analyser les causes de l'erreur et corriger les problèmes lors de futures mises à jour. Le fichier n'identifie en aucune façon les utilisateurs et ne recueille pas d'informations personnelles, et sera uniquement utilisé pour résoudre le problème signalé.";
        crashReportConsent = "En continuant, vous confirmez que vous acceptez que ce service dispose de droits illimités pour recueillir des données de signalement de bugs aux fins susmentionnées.";
        appearance = "Apparence";
        microphoneDisabled = "Microphone désactivé";
        microphoneEnabled = "Microphone activé";
        ringerDisabled = "Sonnerie désactivée";
        ringerEnabled = "Sonnerie activée";
        noTitle = "Aucun titre";
        today = "Aujourd'hui";
        tomorrow = "Demain";
        message = "Messages";
        sendMail = "Envoyer le courriel";
        calendar = "Calendrier";
        page = "Web";
        viewCallInfo = "Voir les informations d'appel";
        enableCallInfoForUpcoming = "Activez les informations d'appel pour vos prochains appels";
        enableLabel = "Activer";
        newFeature = "Nouvelle fonctionnalité";
        darkModeAvailable = "Le mode sombre est désormais disponible.";
        tryItNow = "Essayez-le\u00a0!";
        termsUpdatedEnglish = "Cher utilisateur. L'application a récemment été mise à jour, et comme nous voulons continuer à vous offrir un produit sûr et utile, nous vous encourageons à lire les termes et conditions les plus récents. Acceptez-vous ces conditions ?";
        featuresUpdatedEnglish = "Cher utilisateur. L'application a récemment été mise à jour, avec des fonctionnalités supplémentaires telles que les actualités et les cartes météo sur cet écran de renseignements sur les appels.";
        appUpdatedTitle = "Application mise à jour";
        yesAccept = "Oui - Accepter";
        readMoreLink = "En savoir plus";
    }
}
