/*
 * Supplies the Indonesian default text for every user-facing label, message and hint by assigning
 * literal values to the string fields inherited from AppStrings.ViewHolderBase in one protected
 * constructor. Nothing is computed, and callers read the fields directly. Tokens such as ###,
 * #APP_NAME, xxx, %s and ##1 are stored verbatim; this class replaces none of them.
 */
package app.ads;

public class DefaultStrings extends AppStrings.ViewHolderBase {

    /**
     * Every assignment overwrites a base-class field, so a field left out here keeps whatever
     * value ViewHolderBase gives it; the protected constructor limits creation to subclasses and
     * this package.
     */
    protected DefaultStrings() {
        /**
         * General statements
         */
        promptPreferenceMessage = "Kami telah menggunakan preferensi aplikasi Anda untuk memberikan kinerja yang lebih baik";
        // Shown when another app is also supplying call information; the text says the other app
        // takes priority.
        callInfoTwoAppsMessage = "Sudah ada dua aplikasi yang memberikan informasi panggilan. Aplikasi yang lain mendapat prioritas";
        settingsUpdatedMessage = "Pengaturan telah diperbarui untuk memberikan kinerja yang lebih baik";
        eulaRequiredMessage = "Pengaturan ini membutuhkan persetujuan atas EULA";

        /**
         * Miscellaneous
         */

        missingPermission = "Izin Belum Diberikan";
        snooze = "Tutup";
        // cancel, cancelAlt and cancelLabel all hold the same word; they are separate fields, so
        // editing one leaves the others unchanged.
        cancel = "Batal";
        // The two ### pairs enclose the privacy policy and EULA titles inside one sentence, and
        // the markers stay in the stored text.
        privacyAndEulaConsentText = "Harap setujui ###Kebijakan Privasi### dan ###Perjanjian Lisensi Pengguna Akhir### kami";
        thisCall = "Panggilan ini";

        // callStartedLabel and callDurationLabel end in a bare colon, while callEndedLabel below
        // ends with a colon and a space, so a value appended next to them is spaced differently.
        callStartedLabel = "Panggilan Dimulai:";
        callDurationLabel = "Durasi Panggilan:";

        busyReplyBusy = "Maaf, tidak dapat bicara sekarang";
        busyReplyCallLater = "Boleh saya telepon nanti?";
        busyReplyOnTheWay = "Saya sedang dalam perjalanan";
        busyReplyWriteMessage = "Tulis pesan pribadi";
        remindMe = "Ingatkan saya tentang...";
        messageSent = "Pesan dikirim";
        searchNumber = "Cari Nomor";
        recently = "Baru";
        createReminder = "Buat Pengingat Baru";
        save = "Simpan";
        quoteLine = "Kutipan hari ini";

        duration = "Durasi";

        privateNumber = "Nomor pribadi";
        callEndedLabel = "Panggilan Diakhiri: ";
        incomingCall = "Panggilan masuk";
        yourLocation = "Lokasi Anda";
        adPersonalization = "Personalisasi iklan";
        settingsCallTitle = "Pengaturan - Panggilan";
        accept = "Saya terima";
        // Uses the lowercase token app_name, unlike the #APP_NAME token in the setup strings, so
        // code that substitutes one form leaves the other untouched.
        appUpdatedMessage = "app_name telah dimutakhirkan – harap terima Kebijakan Privasi dan PLPA yang telah dimutakhirkan juga.";
        realtimeCallInfo = "Info panggilan waktu-nyata";
        // Says after-call follow-up can only be on while at least one other after-call feature is
        // enabled.
        afterCallNeedsFeature = "Tindak lanjut panggilan hanya dapat aktif dengan sekurang-kurangnya satu fitur lain dari tindak lanjut panggilan diaktifkan.";
        afterCallEnablePermissions = "Untuk mengaktifkan fungsi tindak lanjut panggilan, semua izin harus diberikan. Anda ingin mengubah pengaturan izin?";
        afterCallOverlayPermission = "Untuk dapat menggunakan fitur tindak lanjut panggilan gratis, kami memerlukan izin tumpuk. Setelah memberikan izin ini, cukup tekan tombol kembali.";
        freeAfterCallFeatures = "Tindak lanjut panggilan gratis";

        /**
         * AutoStart strings
         */
        autoStartHint = "Satu hal terakhir! Harap gulir aplikasi ini ke bawah dan aktifkan “Mulai Otomatis” di pengaturan, agar aplikasi dapat berjalan lancar.";
        startupAppsHint = "Satu hal terakhir! Harap gulir aplikasi ini ke bawah dan aktifkan “Aplikasi saat mulai” di pengaturan, agar aplikasi dapat berjalan lancar.";
        autoLaunchHint = "Satu hal terakhir! Harap gulir aplikasi ini ke bawah dan aktifkan “Luncurkan Otomatis” di pengaturan, agar aplikasi dapat berjalan lancar.";
        protectedAppsHint = "Satu hal terakhir! Harap masukkan aplikasi ini ke “Aplikasi Terlindung” di pengaturan, agar aplikasi dapat berjalan lancar.";


        // #APP_NAME appears in this and the following setup and activation strings and is kept as
        // literal text here.
        useAppFully = "Manfaatkan #APP_NAME sebaik-baiknya";
        finishSetupBenefit = "Dengan menuntaskan persiapan, #APP_NAME dapat mengidentifikasi panggilan dan melindungi Anda dari spam telepon.";
        finishSetupWarning = "Jika Anda tidak menuntaskan persiapan, #APP_NAME tidak dapat membantu Anda mengidentifikasi pemanggil spam.";
        finishSetup = "Tuntaskan Persiapan";
        finishSetupDetail = "#APP_NAME tidak dapat mengidentifikasi dan membantu melindungi Anda dari pemanggil spam jika Anda tidak menuntaskan persiapan aplikasi.";
        activate = "Aktifkan";
        activateWarning = "#APP_NAME tidak dapat mengidentifikasi dan membantu melindungi Anda dari pemanggil spam jika Anda tidak menghidupkan pengaturannya.";
        activateBenefit = "Dengan menghidupkan pengaturan, #APP_NAME dapat mengidentifikasi panggilan dan membantu melindungi Anda dari spam telepon.";
        activateWarningShort = "Jika Anda tidak menghidupkan pengaturan, #APP_NAME tidak dapat membantu Anda mengidentifikasi pemanggil spam.";
        callLogPermissionText = "Dengan memberi izin ini, aplikasi akan memiliki akses ke Log Panggilan ponsel Anda untuk mengidentifikasi nomor.";
        callLogTitle = "Log Panggilan";
        continueLabel = "Lanjutkan";
        goodMorning = "Selamat pagi";
        // Afternoon and evening share one greeting, with a slash joining the two words.
        goodAfternoon = "Selamat siang/sore";
        goodEvening = "Selamat malam";
        addCallerToContacts = "Tambahkan pemanggil ke kontak";
        // XX:XX and YY:YY mark the sunrise and sunset times as literal letters in the stored text.
        sunTimesMessage = "Hari ini, matahari terbit pada pukul XX:XX dan terbenam pada pukul YY:YY";
        summary = "Ringkasan";
        lastCall = "Panggilan terakhir";
        editContact = "Edit kontak";

        alternativeCompany = "Bisnis Alternatif";

        licenses = "Lisensi";
        // xxx marks where the contact goes in each of these seven statistic prefixes, and each
        // prefix ends with a colon and a space before the number.
        callsTodayStat = "Jumlah panggilan dengan xxx hari ini: ";
        callsWeekStat = "Jumlah panggilan dengan xxx minggu ini: ";
        callsMonthStat = "Jumlah panggilan dengan xxx bulan ini: ";
        minutesTodayStat = "Menit bertelepon dengan xxx hari ini: ";
        minutesWeekStat = "Menit bertelepon dengan xxx minggu ini: ";
        minutesMonthStat = "Menit bertelepon dengan xxx bulan ini: ";
        minutesTotalStat = "Menit bertelepon dengan xxx secara total: ";
        
        

        // Both caller labels name a spam user, one with SPAM in capitals and one in lower case.
        unknownCaller = "Pengguna SPAM";
        unknownCallerAlt = "Pengguna spam";
        searchResult = "Hasil pencarian";
        unknownContact = "Kontak tidak dikenal";
        setReminder = "Pasang pengingat";
        removeAds = "Hapus iklan";
        searchOnGoogle = "Cari di Google";
        notifyFriends = "Peringatkan teman-temanmu";
        callNotAccepted = "Panggilan tidak terjawab";
        alternatives = "Alternatif";
        details = "Detail";
        identifyContact = "Identifikasi kontak";
        enterName = "Masukkan nama";
        cancelAlt = "Batal";
        // The single ### marks a spot inside the label where a value belongs.
        callBackLabel = "Panggil kembali ###";
        avoidSpamCalls = "Hindari Panggilan Spam";

        // The two parts are joined at compile time; the first carries a ### spot for the number,
        // and the text ends in a colon and space so something can be appended.
        shareSpamNumberMessage = "Hai, saya hanya ingin mengabari Anda bahwa saya menerima telepon spam dari nomor ini: ### \n\n" +
                "Jika Anda ingin menerima peringatan spam, unduh aplikasi ini dengan ID pemanggil: ";

        // Names CIA as the app to download and, like the spam message, ends with a colon and
        // space.
        shareContactMessage = "Hai, saya ingin berbagi kontak ini dengan Anda. Klik lampiran untuk menyimpan kontak.\n\n" +
                "Unduh CIA untuk mengidentifikasi nomor tidak dikenal: ";

        // back holds the verb form of cancelling, close to cancel's text but not the same.
        back = "Batalkan";

        numberBlocked = "Nomor diblokir";
        numberUnblocked = "Nomor dibuka blokir";
        selectTime = "Pilih waktu";
        // The time choices are display text only; the minutes they name are not stored as numbers
        // here.
        fiveMinutes = "5 menit";
        thirtyMinutes = "30 menit";
        oneHour = "1 jam";
        customTime = "Waktu kustom";

        busyMomentCallLater = "Tidak bisa bicara sekarang. Nanti saya telepon";
        busyNowSendMessage = "Tidak bisa bicara sekarang, SMS saya";
        onTheWayEllipsis = "Dalam perjalanan...";
        customMessage = "Pesan kustom";
        smsLabel = "SMS";
        deleteLabel = "Singkirkan";
        readMore = "Baca selengkapnya";
        confirmBlockContact = "Yakin ingin memblokir kontak ini?";
        privateNumberEllipsis = "Nomor pribadi...";
        searchingEllipsis = "Mencari...";
        noAnswer = "Tidak ada jawaban";
        saveLabel = "Simpan";
        // ##1 is a token distinct from ###, so each needs its own replacement.
        missedCallAbout = "Panggilan tidak terjawab saat: ##1";
        contactSaved = "Kontak disimpan";

        sendLabel = "Kirim";
        writeReviewOptional = "Tulis ulasan (opsional)";
        writeReview = "Tulis ulasan";
        rateCompany = "Beri nilai perusahaan ini";
        missedCall = "Panggilan tidak terjawab";
        completedCall = "Panggilan selesai";
        noAnswerAlt = "Tidak ada jawaban";
        callerIdDescription = "Kenali pemanggil - bahkan yang tidak ada di daftar kontakmu.";
        version = "Versi";

        // %s is a java.util.Formatter specifier, so this text needs String.format with one
        // argument; shown raw, it displays the literal %s.
        welcomeToService = "Selamat datang di %s";
        goToApp = "Buka aplikasi";


        block = "Blokir";
        helpIdentifyNumber = "Bantu teman lain mengidentifikasi nomor ini";
        thanksForHelp = "Terima kasih atas bantuannya!";
        // An upper-case copy kept apart from save and saveLabel, which hold the same word in
        // normal case.
        saveUpper = "SIMPAN";


        // Permission popup labels
        ok = "Oke";
        overlayPermission = "Izin Overlay";
        neverAskAgain = "Jangan tanyakan lagi";

        // Call blocking strings
        callBlocking = "Pemblokiran Panggilan";
        manageBlockedNumbers = "Kelola nomor yang diblokir";
        callJournal = "Catatan panggilan";
        whatToBlock = "Apa yang akan diblokir";
        howToBlock = "Cara memblokir";
        myBlockedNumbers = "Nomor yang saya blokir";
        hiddenNumbers = "Nomor disembunyikan";
        internationalNumbers = "Nomor internasional";
        addManually = "Tambahkan secara manual";
        // These two descriptions explain the hidden-number and international-number blocking
        // options listed above.
        unknownDisplayedCallers = "Penelepon yang menampilkan nomor sebagai tidak dikenal";
        foreignPrefixCallers = "Penelepon dengan awalan negara yang berbeda dengan nomor negara Anda";

        myList = "Daftar saya";
        myContacts = "Kontak saya";

        // Contains double spaces between sentences; they are part of the stored text.
        deleteDataConfirm = "Anda yakin?  Jika Anda melanjutkan maka semua data & konten akan dihapus.  Kami tidak lagi dapat memberi Anda layanan kami. Untuk dapat terus menggunakan aplikasi maka Anda perlu untuk opt-in ulang.";
        deleteDataAndContent = "Hapus semua data & konten Anda.";

        blockPrefix = "Blokir awalan";
        blockNumbersStartingWith = "Blokir nomor yang diawali dengan:";
        enterPrefix = "Masukkan awalan";
        filterCountryOrNumber = "Filter negara atau nomor";
        blockNumber = "Blokir nomor";
        enterNumber = "Masukkan nomor";
        pleaseWait = "Harap tunggu...";
        prefix = "Awalan";
        manual = "Manual";
        contact = "Kontak";
        // deleteUpper is the upper-case form of a different word than deleteLabel holds.
        deleteUpper = "HAPUS";
        
        callerInfoFeatureDescription = "Informasi panggilan setelah panggilan telepon dari nomor yang tidak ada di daftar kontak Anda dengan beberapa opsi untuk menangani informasi kontak";
        adPersonalizationTitle = "Personalisasi iklan";
        // The embedded \n splits the description into two paragraphs when shown in a multi-line
        // text view.
        callerInfoFeatureLongDescription = "Fitur hebat ini akan menunjukkan kepada Anda informasi tentang penelepon yang tidak ada dalam daftar kontak Anda. Anda juga akan memiliki banyak opsi untuk menangani informasi kontak dengan mudah.\nMematikan fitur hebat ini akan mencegah Anda melihat informasi yang bermanfaat ini.";
        continueAction = "Lanjutkan";
        keepIt = "Pertahankan";
        // Starts with a question, then a newline and a leading space before the second sentence.
        areYouSureNoCallInfo = "Anda yakin?\n Anda tidak akan bisa melihat informasi panggilan apa pun.";
        callerInfoFeatureSummary = "Fitur hebat ini memberi Anda informasi mengenai siapa saja yang menelepon dan membantu Anda menghindari penelepon spam";
        settings = "Pengaturan";
        alwaysShowCallInfo = "Selalu tampilkan informasi panggilan";
        callInfoSettings = "Pengaturan informasi panggilan";
        missedCallTitle = "Panggilan tidak terjawab";
        missedCallInfoDescription = "Informasi panggilan setelah panggilan tidak terjawab dengan beberapa opsi untuk menangani informasi kontak.";
        completedCallTitle = "Panggilan selesai";
        completedCallInfoDescription = "Informasi panggilan setelah panggilan selesai dengan beberapa opsi untuk menangani informasi kontak.";
        noResponse = "Tidak ada jawaban";
        notAnsweredCallInfoDescription = "Informasi panggilan setelah panggilan tidak terjawab dengan beberapa opsi untuk menangani informasi kontak.";
        unknownCallerTitle = "Penelepon tak dikenal";
        perks = "Ekstra";
        showCallInfoForContacts = "Tampilkan informasi panggilan untuk kontak";
        showRemindersInNotifications = "Tampilkan pengingat di notifikasi";
        other = "Lainnya";
        deleteDataAndContentAlt = "Hapus data & konten Anda";
        editAdPersonalization = "Kustomisasi Personalisasi Iklan?";
        adPersonalizationDescription = "Dengan melanjutkan, Anda dapat menyesuaikan preferensi Anda untuk iklan yang dipersonalisasi.";
        cancelLabel = "Batal";
        continueLabelAlt = "Lanjutkan";
        infoAbout = "Tentang";
        readTermsAndPrivacy = "Baca ketentuan penggunaan dan privasi";
        licensesAlt = "Lisensi";
        reportProblem = "Laporkan masalah";
        reportProblemByEmail = "Masalah email";
        // The report texts describe sending a data file by email; crashReportDescription says what
        // the file holds and crashReportConsent records agreement.
        reportProblemEmailInfo = "Dengan melanjutkan, Anda akan dipandu ke email Anda, di mana file data akan dilampirkan.";
        crashReportDescription = "File mengandung data crash terkait masalah dalam aplikasi Anda. Data yang dikumpulkan hanya digunakan untuk memberi tahu kami mengenai crash pada aplikasi Anda agar pengembang kami dapat menganalisis alasan kesalahan tersebut dan memperbaiki semua masalah di pembaruan mendatang. File tidak mengidentifikasi pengguna atau mengumpulkan informasi pribadi dengan cara apa pun dan hanya akan digunakan untuk mengatasi masalah yang dilaporkan.";
        crashReportConsent = "Dengan melanjutkan, Anda mengonfirmasi bahwa Anda menyetujui layanan ini memiliki hak tak terbatas untuk mengumpulkan data pelaporan crash untuk tujuan yang disebutkan di atas.";

        noTitle = "Tanpa judul";
        today = "Hari Ini";
        tomorrow = "Besok";
        message = "Pesan";
        sendMail = "Kirim Surat";
        calendar = "Kalender";
        page = "Web";

        // These last five values are in English rather than Indonesian, so these screens show
        // English text under this string set.
        termsUpdatedEnglish = "Dear valued user. The app has recently been updated, and as we want to continue to serve you with a safe and useful product, we encourage you to read the most recent terms and conditions. Do you accept these conditions";
        featuresUpdatedEnglish = "Dear valued user. The app has recently been updated, with some added features like news and weather cards on this after-call screen.";
        appUpdatedTitle = "App Updated";
        yesAccept = "Yes - Accept";
        // readMoreLink differs from readMore, which holds the Indonesian text for the same phrase.
        readMoreLink = "Read More";
    }


}
