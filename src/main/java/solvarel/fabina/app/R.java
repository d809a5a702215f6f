package solvarel.fabina.app;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131099695;
        public static final int colorOnPrimary = 2131099713;
        public static final int colorOnSecondary = 2131099714;
        public static final int colorPrimary = 2131099715;
        public static final int colorPrimaryVariant = 2131099716;
        public static final int colorSecondary = 2131099717;
        public static final int colorSecondaryVariant = 2131099718;
        public static final int white = 2131100288;

        private color() {
        }
    }

    public static final class dimen {
        public static final int adBanner_height = 2131165266;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int an_back = 2131230815;
        public static final int solvarel_applogo = 2131230816;
        public static final int buscar_icon = 2131230865;
        public static final int close_icon = 2131230866;
        public static final int directo_icon = 2131230891;
        public static final int ep_number_back = 2131230892;
        public static final int episode_item_back = 2131230893;
        public static final int favoritos_icon = 2131230973;
        public static final int genre_back = 2131230974;
        public static final int host_item_back = 2131230977;
        public static final int ic_stat_onesignal_default = 2131230988;
        public static final int intro_btn_back = 2131230989;
        public static final int noan = 2131231020;
        public static final int noep = 2131231021;
        public static final int play_icon = 2131231034;
        public static final int related_item_back = 2131231037;
        public static final int root_back = 2131231038;
        public static final int saved_icon = 2131231041;
        public static final int ultimos_icon = 2131231046;
        public static final int unsaved_icon = 2131231048;
        public static final int ver_back = 2131231049;

        private drawable() {
        }
    }

    public static final class id {
        public static final int after_btn = 2131361886;
        public static final int after_loading = 2131361887;
        public static final int anime_loading = 2131361896;
        public static final int anime_poster = 2131361897;
        public static final int anime_root = 2131361898;
        public static final int anime_status = 2131361899;
        public static final int anime_story = 2131361900;
        public static final int anime_sub_title = 2131361901;
        public static final int anime_title = 2131361902;
        public static final int anime_toolbar = 2131361903;
        public static final int anime_type = 2131361904;
        public static final int buscar_editText = 2131361934;
        public static final int buscar_recyclerView = 2131361935;
        public static final int buscar_refresh = 2131361936;
        public static final int buscar_title = 2131361937;
        public static final int buscar_txt = 2131361938;
        public static final int container = 2131361971;
        public static final int directo_poster = 2131362000;
        public static final int directo_title = 2131362001;
        public static final int directo_type = 2131362002;
        public static final int episode_loading = 2131362032;
        public static final int episode_root = 2131362033;
        public static final int episode_title = 2131362034;
        public static final int episode_toolbar = 2131362035;
        public static final int episodes_ep_number = 2131362036;
        public static final int episodes_recyclerView = 2131362037;
        public static final int episodes_title = 2131362038;
        public static final int favorite = 2131362092;
        public static final int favoritos_loading = 2131362093;
        public static final int favoritos_msg = 2131362094;
        public static final int favoritos_recyclerView = 2131362095;
        public static final int genre_title = 2131362115;
        public static final int genres_recyclerView = 2131362116;
        public static final int host_name = 2131362133;
        public static final int host_ver = 2131362134;
        public static final int hosts_recyclerView = 2131362135;
        public static final int intro_btn = 2131362151;
        public static final int intro_loading = 2131362152;
        public static final int intro_msg = 2131362153;
        public static final int list_recyclerView = 2131362176;
        public static final int list_refresh = 2131362177;
        public static final int list_toolbar = 2131362178;
        public static final int mobile_navigation = 2131362209;
        public static final int native_root = 2131362256;
        public static final int nav_host_fragment_activity_app = 2131362259;
        public static final int nav_view = 2131362261;
        public static final int navigation_buscar = 2131362268;
        public static final int navigation_directo = 2131362269;
        public static final int navigation_favoritos = 2131362270;
        public static final int navigation_ultimos = 2131362272;
        public static final int next_episode = 2131362276;
        public static final int pl_webView = 2131362310;
        public static final int previous_episode = 2131362313;
        public static final int related_recyclerView = 2131362319;
        public static final int related_title = 2131362320;
        public static final int root = 2131362330;
        public static final int ulti_recyclerView = 2131362454;
        public static final int ulti_refresh = 2131362455;
        public static final int ultimos_epNumber = 2131362456;
        public static final int ultimos_poster = 2131362457;
        public static final int ultimos_title = 2131362458;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_after_intro = 2131558428;
        public static final int activity_anime = 2131558429;
        public static final int activity_app = 2131558430;
        public static final int activity_episode = 2131558431;
        public static final int activity_intro = 2131558432;
        public static final int activity_list = 2131558433;
        public static final int activity_plactivity = 2131558434;
        public static final int buscar_frag = 2131558438;
        public static final int buscar_item = 2131558439;
        public static final int directo_item = 2131558456;
        public static final int episode_item = 2131558457;
        public static final int favoritos_frag = 2131558469;
        public static final int genre_item = 2131558470;
        public static final int host_item = 2131558471;
        public static final int related_item = 2131558554;
        public static final int ultimos_frag = 2131558575;
        public static final int ultimos_item = 2131558576;

        private layout() {
        }
    }

    public static final class menu {
        public static final int anime = 2131623936;
        public static final int bottom_nav_menu = 2131623937;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int solvarel_logo = 2131689472;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int mobile_navigation = 2131755008;

        private navigation() {
        }
    }

    public static final class string {
        public static final int app_name = 2131951644;
        public static final int buscar_txt = 2131951649;
        public static final int button = 2131951650;
        public static final int favoritos_msg = 2131951733;
        public static final int infos = 2131951737;
        public static final int ingresar = 2131951738;
        public static final int next_episode = 2131951818;
        public static final int previous_episode = 2131951829;
        public static final int title_buscar = 2131951832;
        public static final int title_directo = 2131951833;
        public static final int title_favoritos = 2131951834;
        public static final int title_ultimos = 2131951835;
        public static final int ver = 2131951836;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_SolvaRel = 2132017744;
        public static final int Theme_SolvaRel_BottomMenuTitleAppearance = 2132017745;
        public static final int Theme_SolvaRel_Fullscreen = 2132017746;
        public static final int Theme_SolvaRel_NoActionBar = 2132017747;
        public static final int Theme_SolvaRel_ToolbarTitle = 2132017748;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132148224;
        public static final int data_extraction_rules = 2132148225;

        private xml() {
        }
    }
}
