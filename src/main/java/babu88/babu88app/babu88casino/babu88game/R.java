package babu88.babu88app.babu88casino.babu88game;

/* Aapt-generated R-файл. Содержит ID ресурсов: drawable, layout, id, string и др. */
public final class R {
    private R() {}

    /* Ресурсы цветов */
    public static final class color {
        private color() {}
        public static final int black       = 0x7f050021;
        public static final int white       = 0x7f0502ea;
        public static final int purple_500  = 0x7f0502d8;
        public static final int purple_700  = 0x7f0502d9;
        public static final int teal_200    = 0x7f0502e6;
        public static final int teal_700    = 0x7f0502e7;
        public static final int purple_200  = 0x7f0502d7;
    }

    /* Ресурсы изображений и иконок */
    public static final class drawable {
        private drawable() {}
        public static final int babufon            = 0x7f07007a;
        public static final int babumenufon        = 0x7f07007b;
        /* фоновый слой иконки */
        public static final int ic_launcher_background    = 0x7f07008d;
        /* основная часть иконки */
        public static final int ic_launcher_foreground    = 0x7f07008e;
        public static final int questions          = 0x7f0700de;
        public static final int start              = 0x7f0700df;
    }

    /* Ресурсы разметки экранов */
    public static final class layout {
        private layout() {}
        /* экран о приложении */
        public static final int activity_babu_about    = 0x7f0b001c;
        /* экран игры */
        public static final int activity_babu_game     = 0x7f0b001d;
        /* главное меню */
        public static final int activity_babu_menu     = 0x7f0b001e;
        /* основной экран приложения */
        public static final int activity_main          = 0x7f0b001f;
    }

    /* Идентификаторы элементов интерфейса */
    public static final class id {
        private id() {}
        public static final int about_text               = 0x7f08000e;
        public static final int answerEditText           = 0x7f08004f;
        public static final int babu_about               = 0x7f080059;
        public static final int babu_game                = 0x7f08005a;
        public static final int babu_text                = 0x7f08005b;
        public static final int questionTextView         = 0x7f080158;
        public static final int scoreTextView            = 0x7f080167;
        public static final int submitButton             = 0x7f0801ad;
        public static final int web_babu                 = 0x7f0801ec;
    }

    /* Ресурсы иконок запуска */
    public static final class mipmap {
        private mipmap() {}
        public static final int ic_launcher              = 0x7f0d0000;
        public static final int ic_launcher_foreground   = 0x7f0d0001;
        public static final int ic_launcher_round        = 0x7f0d0002;
    }

    /* Ресурсы строк (для локализации) */
    public static final class string {
        private string() {}
        public static final int app_name                 = 0x7f0f001c;
    }

    /* Ресурсы стилей тем */
    public static final class style {
        private style() {}
        public static final int Theme_Babu88             = 0x7f100218;
    }

    /* XML-ресурсы */
    public static final class xml {
        private xml() {}
        public static final int backup_rules             = 0x7f120000;
        public static final int data_extraction_rules    = 0x7f120001;
    }

}
