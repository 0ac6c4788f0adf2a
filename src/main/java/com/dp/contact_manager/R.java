package com.dp.contact_manager;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int slide_in_left = 0x7f01002c;

    public static final int slide_in_right = 0x7f01002d;

    public static final int slide_out_left = 0x7f01002e;

    public static final int slide_out_right = 0x7f01002f;
  }

  public static final class attr {
    private attr() {}

    public static final int album_dropdown_count_color = 0x7f040031;

    public static final int album_dropdown_title_color = 0x7f040032;

    public static final int album_element_color = 0x7f040033;

    public static final int album_emptyView = 0x7f040034;

    public static final int album_emptyView_textColor = 0x7f040035;

    public static final int album_thumbnail_placeholder = 0x7f040036;

    public static final int bottomToolbar_apply_textColor = 0x7f040087;

    public static final int bottomToolbar_bg = 0x7f040088;

    public static final int bottomToolbar_preview_textColor = 0x7f040089;

    public static final int capture_textColor = 0x7f0400e0;

    public static final int cropAspectRatioX = 0x7f040196;

    public static final int cropAspectRatioY = 0x7f040197;

    public static final int cropAutoZoomEnabled = 0x7f040198;

    public static final int cropBackgroundColor = 0x7f040199;

    public static final int cropBorderCornerColor = 0x7f04019a;

    public static final int cropBorderCornerLength = 0x7f04019b;

    public static final int cropBorderCornerOffset = 0x7f04019c;

    public static final int cropBorderCornerThickness = 0x7f04019d;

    public static final int cropBorderLineColor = 0x7f04019e;

    public static final int cropBorderLineThickness = 0x7f04019f;

    public static final int cropFixAspectRatio = 0x7f0401a0;

    public static final int cropFlipHorizontally = 0x7f0401a1;

    public static final int cropFlipVertically = 0x7f0401a2;

    public static final int cropGuidelines = 0x7f0401a3;

    public static final int cropGuidelinesColor = 0x7f0401a4;

    public static final int cropGuidelinesThickness = 0x7f0401a5;

    public static final int cropInitialCropWindowPaddingRatio = 0x7f0401a6;

    public static final int cropMaxCropResultHeightPX = 0x7f0401a7;

    public static final int cropMaxCropResultWidthPX = 0x7f0401a8;

    public static final int cropMaxZoom = 0x7f0401a9;

    public static final int cropMinCropResultHeightPX = 0x7f0401aa;

    public static final int cropMinCropResultWidthPX = 0x7f0401ab;

    public static final int cropMinCropWindowHeight = 0x7f0401ac;

    public static final int cropMinCropWindowWidth = 0x7f0401ad;

    public static final int cropMultiTouchEnabled = 0x7f0401ae;

    public static final int cropSaveBitmapToInstanceState = 0x7f0401af;

    public static final int cropScaleType = 0x7f0401b0;

    public static final int cropShape = 0x7f0401b1;

    public static final int cropShowCropOverlay = 0x7f0401b2;

    public static final int cropShowProgressBar = 0x7f0401b3;

    public static final int cropSnapRadius = 0x7f0401b4;

    public static final int cropTouchRadius = 0x7f0401b5;

    public static final int item_checkCircle_backgroundColor = 0x7f0402b8;

    public static final int item_checkCircle_borderColor = 0x7f0402b9;

    public static final int item_placeholder = 0x7f0402ba;

    public static final int listPopupWindowStyle = 0x7f040348;

    public static final int page_bg = 0x7f040405;

    public static final int preview_bottomToolbar_apply_textColor = 0x7f04043d;

    public static final int preview_bottomToolbar_back_textColor = 0x7f04043e;

    public static final int toolbar = 0x7f04057d;
  }

  public static final class color {
    private color() {}

    public static final int avatar_color_1 = 0x7f06002d;

    public static final int avatar_color_2 = 0x7f06002e;

    public static final int avatar_color_3 = 0x7f06002f;

    public static final int avatar_color_4 = 0x7f060030;

    public static final int avatar_color_5 = 0x7f060031;

    public static final int avatar_color_6 = 0x7f060032;

    public static final int avatar_color_7 = 0x7f060033;

    public static final int avatar_color_8 = 0x7f060034;

    public static final int avatar_color_9 = 0x7f060035;

    public static final int black = 0x7f06003c;

    public static final int dark_green = 0x7f060067;

    public static final int dark_green_opacity16 = 0x7f060068;

    public static final int dim_background = 0x7f060093;

    public static final int dracula_album_dropdown_count_text = 0x7f06009a;

    public static final int dracula_album_dropdown_thumbnail_placeholder = 0x7f06009b;

    public static final int dracula_album_dropdown_title_text = 0x7f06009c;

    public static final int dracula_album_empty_view = 0x7f06009d;

    public static final int dracula_album_popup_bg = 0x7f06009e;

    public static final int dracula_bottom_toolbar_apply = 0x7f06009f;

    public static final int dracula_bottom_toolbar_apply_text = 0x7f0600a0;

    public static final int dracula_bottom_toolbar_apply_text_disable = 0x7f0600a1;

    public static final int dracula_bottom_toolbar_bg = 0x7f0600a2;

    public static final int dracula_bottom_toolbar_preview = 0x7f0600a3;

    public static final int dracula_bottom_toolbar_preview_text = 0x7f0600a4;

    public static final int dracula_bottom_toolbar_preview_text_disable = 0x7f0600a5;

    public static final int dracula_capture = 0x7f0600a6;

    public static final int dracula_item_checkCircle_backgroundColor = 0x7f0600a7;

    public static final int dracula_item_checkCircle_borderColor = 0x7f0600a8;

    public static final int dracula_item_placeholder = 0x7f0600a9;

    public static final int dracula_page_bg = 0x7f0600aa;

    public static final int dracula_preview_bottom_toolbar_apply = 0x7f0600ab;

    public static final int dracula_preview_bottom_toolbar_apply_text = 0x7f0600ac;

    public static final int dracula_preview_bottom_toolbar_apply_text_disable = 0x7f0600ad;

    public static final int dracula_preview_bottom_toolbar_back_text = 0x7f0600ae;

    public static final int dracula_primary = 0x7f0600af;

    public static final int dracula_primary_dark = 0x7f0600b0;

    public static final int filter_normal = 0x7f0600bd;

    public static final int filter_selected = 0x7f0600be;

    public static final int main_green = 0x7f060220;

    public static final int orange_1 = 0x7f060428;

    public static final int orange_2 = 0x7f060429;

    public static final int preview_bottom_size = 0x7f06042d;

    public static final int preview_bottom_toolbar_bg = 0x7f06042e;

    public static final int purple_200 = 0x7f060438;

    public static final int purple_500 = 0x7f060439;

    public static final int purple_700 = 0x7f06043a;

    public static final int teal_200 = 0x7f060453;

    public static final int teal_700 = 0x7f060454;

    public static final int text_color1 = 0x7f060459;

    public static final int white = 0x7f060466;

    public static final int zhihu_album_dropdown_count_text = 0x7f06046f;

    public static final int zhihu_album_dropdown_thumbnail_placeholder = 0x7f060470;

    public static final int zhihu_album_dropdown_title_text = 0x7f060471;

    public static final int zhihu_album_empty_view = 0x7f060472;

    public static final int zhihu_album_popup_bg = 0x7f060473;

    public static final int zhihu_bottom_toolbar_apply = 0x7f060474;

    public static final int zhihu_bottom_toolbar_apply_text = 0x7f060475;

    public static final int zhihu_bottom_toolbar_apply_text_disable = 0x7f060476;

    public static final int zhihu_bottom_toolbar_bg = 0x7f060477;

    public static final int zhihu_bottom_toolbar_preview = 0x7f060478;

    public static final int zhihu_bottom_toolbar_preview_text = 0x7f060479;

    public static final int zhihu_bottom_toolbar_preview_text_disable = 0x7f06047a;

    public static final int zhihu_capture = 0x7f06047b;

    public static final int zhihu_check_original_radio_disable = 0x7f06047c;

    public static final int zhihu_item_checkCircle_backgroundColor = 0x7f06047d;

    public static final int zhihu_item_checkCircle_borderColor = 0x7f06047e;

    public static final int zhihu_item_placeholder = 0x7f06047f;

    public static final int zhihu_page_bg = 0x7f060480;

    public static final int zhihu_preview_bottom_toolbar_apply = 0x7f060481;

    public static final int zhihu_preview_bottom_toolbar_apply_text = 0x7f060482;

    public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 0x7f060483;

    public static final int zhihu_preview_bottom_toolbar_back_text = 0x7f060484;

    public static final int zhihu_primary = 0x7f060485;

    public static final int zhihu_primary_dark = 0x7f060486;
  }

  public static final class dimen {
    private dimen() {}

    public static final int album_item_height = 0x7f07006b;

    public static final int favorite_width = 0x7f0700fe;

    public static final int media_grid_size = 0x7f0701ee;

    public static final int media_grid_spacing = 0x7f0701ef;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_btn_next = 0x7f08009a;

    public static final int bg_rating_bar = 0x7f08009b;

    public static final int gradient_transparent_gray = 0x7f0801b0;

    public static final int ic_add_contact = 0x7f0801b1;

    public static final int ic_arrow_down = 0x7f0801b3;

    public static final int ic_back = 0x7f0801b9;

    public static final int ic_baseline_add_24 = 0x7f0801ba;

    public static final int ic_baseline_contact_phone_24 = 0x7f0801bb;

    public static final int ic_baseline_group_24 = 0x7f0801bc;

    public static final int ic_baseline_group_add_24 = 0x7f0801bd;

    public static final int ic_baseline_person_add_24 = 0x7f0801be;

    public static final int ic_baseline_save_24 = 0x7f0801bf;

    public static final int ic_baseline_star_24 = 0x7f0801c0;

    public static final int ic_call = 0x7f0801c4;

    public static final int ic_call_contact = 0x7f0801c5;

    public static final int ic_camera = 0x7f0801c6;

    public static final int ic_cancel_round = 0x7f0801c8;

    public static final int ic_chat = 0x7f0801ca;

    public static final int ic_check_empty = 0x7f0801cb;

    public static final int ic_check_white_18dp = 0x7f0801cd;

    public static final int ic_checked = 0x7f0801ce;

    public static final int ic_checked_2 = 0x7f0801cf;

    public static final int ic_company = 0x7f0801d8;

    public static final int ic_delete_contact = 0x7f0801db;

    public static final int ic_dial_pad = 0x7f0801dd;

    public static final int ic_edit_contact = 0x7f0801e1;

    public static final int ic_email = 0x7f0801e3;

    public static final int ic_email_white = 0x7f0801e4;

    public static final int ic_empty_dracula = 0x7f0801e5;

    public static final int ic_empty_zhihu = 0x7f0801e6;

    public static final int ic_favorite_after_call = 0x7f0801e9;

    public static final int ic_favorite_contact = 0x7f0801ea;

    public static final int ic_favorite_contact_colored = 0x7f0801eb;

    public static final int ic_favorite_normal = 0x7f0801ec;

    public static final int ic_favorite_seleted = 0x7f0801ed;

    public static final int ic_first_name = 0x7f080218;

    public static final int ic_flip = 0x7f080241;

    public static final int ic_gif = 0x7f080244;

    public static final int ic_group_2 = 0x7f080245;

    public static final int ic_launcher_background = 0x7f08024c;

    public static final int ic_launcher_foreground = 0x7f08024d;

    public static final int ic_mail_contact = 0x7f080253;

    public static final int ic_message = 0x7f080255;

    public static final int ic_note = 0x7f080262;

    public static final int ic_phone_number = 0x7f08026b;

    public static final int ic_photo = 0x7f08026f;

    public static final int ic_photo_camera_white_24dp = 0x7f080270;

    public static final int ic_play_circle_outline_white_48dp = 0x7f080274;

    public static final int ic_preview_radio_off = 0x7f080279;

    public static final int ic_preview_radio_on = 0x7f08027a;

    public static final int ic_rate_active = 0x7f08027e;

    public static final int ic_rate_normal = 0x7f08027f;

    public static final int ic_rotate = 0x7f080284;

    public static final int ic_search = 0x7f080287;

    public static final int ic_share_contact = 0x7f08028d;

    public static final int ic_sms_contact = 0x7f080290;

    public static final int ic_sort = 0x7f080293;

    public static final int ic_star = 0x7f080295;

    public static final int img_add = 0x7f0802a1;

    public static final int shape_circle = 0x7f0802da;

    public static final int shape_circle_light_orange = 0x7f0802db;

    public static final int shape_dialog_round_corners = 0x7f0802dc;

    public static final int shape_round_rect_gray_border = 0x7f0802dd;

    public static final int shape_round_rect_sodid_purple = 0x7f0802de;
  }

  public static final class id {
    private id() {}

    public static final int CropOverlayView = 0x7f0a0005;

    public static final int CropProgressBar = 0x7f0a0006;

    public static final int ImageView_image = 0x7f0a0008;

    public static final int action_delete = 0x7f0a0081;

    public static final int action_edit = 0x7f0a0083;

    public static final int action_email = 0x7f0a0084;

    public static final int action_save = 0x7f0a008f;

    public static final int action_search = 0x7f0a0090;

    public static final int action_share = 0x7f0a0091;

    public static final int action_sms = 0x7f0a0092;

    public static final int action_sort = 0x7f0a0093;

    public static final int action_sort_by_firstname = 0x7f0a0094;

    public static final int action_sort_by_fullname = 0x7f0a0095;

    public static final int action_sort_by_lastname = 0x7f0a0096;

    public static final int action_sort_by_middlename = 0x7f0a0097;

    public static final int adContainer = 0x7f0a00a2;

    public static final int album_cover = 0x7f0a00b7;

    public static final int album_media_count = 0x7f0a00b8;

    public static final int album_name = 0x7f0a00b9;

    public static final int appBar = 0x7f0a00c4;

    public static final int bottom_toolbar = 0x7f0a00fe;

    public static final int btnAddContacts = 0x7f0a0109;

    public static final int btnAddToGroups = 0x7f0a010a;

    public static final int btnCall = 0x7f0a010b;

    public static final int btnCancel = 0x7f0a010c;

    public static final int btnContinue = 0x7f0a010d;

    public static final int btnDialPad = 0x7f0a010e;

    public static final int btnDontLike = 0x7f0a010f;

    public static final int btnEmail = 0x7f0a0110;

    public static final int btnFavorite = 0x7f0a0111;

    public static final int btnNext = 0x7f0a0112;

    public static final int btnPreferToEdit = 0x7f0a0113;

    public static final int btnRate = 0x7f0a0114;

    public static final int btnSMS = 0x7f0a0115;

    public static final int btnSave = 0x7f0a0116;

    public static final int btnSubmit = 0x7f0a0117;

    public static final int button_apply = 0x7f0a011b;

    public static final int button_back = 0x7f0a011c;

    public static final int button_preview = 0x7f0a0124;

    public static final int center = 0x7f0a0188;

    public static final int centerCrop = 0x7f0a0189;

    public static final int centerInside = 0x7f0a018a;

    public static final int check_view = 0x7f0a019c;

    public static final int circleImageView = 0x7f0a01a5;

    public static final int container = 0x7f0a01db;

    public static final int cropImageView = 0x7f0a026a;

    public static final int edtCompany = 0x7f0a02dd;

    public static final int edtEmail = 0x7f0a02de;

    public static final int edtFirstName = 0x7f0a02df;

    public static final int edtGroupName = 0x7f0a02e0;

    public static final int edtLastName = 0x7f0a02e1;

    public static final int edtMidđleName = 0x7f0a02e2;

    public static final int edtNote = 0x7f0a02e3;

    public static final int edtPhone = 0x7f0a02e4;

    public static final int empty_view = 0x7f0a02e7;

    public static final int empty_view_content = 0x7f0a02e8;

    public static final int fabAdd = 0x7f0a0334;

    public static final int fabAddFavorite = 0x7f0a0335;

    public static final int fabAddNewContact = 0x7f0a0336;

    public static final int fabAddNewGroup = 0x7f0a0337;

    public static final int fabAddPhoto = 0x7f0a0338;

    public static final int fitCenter = 0x7f0a0369;

    public static final int gif = 0x7f0a0385;

    public static final int glBottom = 0x7f0a0386;

    public static final int glCenter = 0x7f0a0387;

    public static final int glTop = 0x7f0a0389;

    public static final int gridView = 0x7f0a03af;

    public static final int groupFabMenu = 0x7f0a03b0;

    public static final int hint = 0x7f0a03c9;

    public static final int imageView = 0x7f0a03de;

    public static final int image_view = 0x7f0a03e4;

    public static final int itemFilter = 0x7f0a03f5;

    public static final int ivAvatar = 0x7f0a040f;

    public static final int ivBackMyGallery = 0x7f0a0410;

    public static final int ivCall = 0x7f0a0411;

    public static final int ivCamera = 0x7f0a0412;

    public static final int ivCheckBox = 0x7f0a0413;

    public static final int ivClose = 0x7f0a0414;

    public static final int ivCompany = 0x7f0a0415;

    public static final int ivEmail = 0x7f0a0416;

    public static final int ivGroup = 0x7f0a0417;

    public static final int ivGroupName = 0x7f0a0418;

    public static final int ivMail = 0x7f0a0419;

    public static final int ivMessage = 0x7f0a041a;

    public static final int ivNote = 0x7f0a041b;

    public static final int ivPhone = 0x7f0a041c;

    public static final int ivPhoto = 0x7f0a041d;

    public static final int labelBrightness = 0x7f0a0421;

    public static final int labelContrast = 0x7f0a0422;

    public static final int labelSaturation = 0x7f0a0423;

    public static final int layoutAvatar = 0x7f0a0426;

    public static final int layoutGroupList = 0x7f0a0427;

    public static final int layoutHeader = 0x7f0a0428;

    public static final int layoutNativeAds = 0x7f0a0429;

    public static final int layoutNoFavorite = 0x7f0a042a;

    public static final int layoutNoGroup = 0x7f0a042b;

    public static final int layoutPhoneList = 0x7f0a042c;

    public static final int media_thumbnail = 0x7f0a0474;

    public static final int menu_clear_default = 0x7f0a047a;

    public static final int menu_copy_to_clipboard = 0x7f0a047b;

    public static final int menu_crop = 0x7f0a047c;

    public static final int menu_edit_before_call = 0x7f0a047d;

    public static final int menu_flip = 0x7f0a047e;

    public static final int menu_rate = 0x7f0a047f;

    public static final int menu_rotate = 0x7f0a0480;

    public static final int menu_set_default = 0x7f0a0481;

    public static final int menu_settings = 0x7f0a0482;

    public static final int menu_share_app = 0x7f0a0483;

    public static final int off = 0x7f0a04f4;

    public static final int on = 0x7f0a04f5;

    public static final int onTouch = 0x7f0a04f9;

    public static final int original = 0x7f0a04fd;

    public static final int originalLayout = 0x7f0a04fe;

    public static final int oval = 0x7f0a0501;

    public static final int pager = 0x7f0a050b;

    public static final int progressBar = 0x7f0a0532;

    public static final int ratingBar = 0x7f0a054d;

    public static final int rclvFilter = 0x7f0a054f;

    public static final int rectangle = 0x7f0a0553;

    public static final int recyclerview = 0x7f0a0556;

    public static final int root = 0x7f0a0581;

    public static final int rvContacts = 0x7f0a058a;

    public static final int rvFavorites = 0x7f0a058b;

    public static final int rvGroups = 0x7f0a058c;

    public static final int rvSelectedContacts = 0x7f0a058d;

    public static final int scrollView = 0x7f0a0599;

    public static final int seekbarBrightness = 0x7f0a05b0;

    public static final int seekbarConstrast = 0x7f0a05b1;

    public static final int seekbarSaturation = 0x7f0a05b2;

    public static final int selected_album = 0x7f0a05b6;

    public static final int size = 0x7f0a05c6;

    public static final int tabLayout = 0x7f0a05f8;

    public static final int toolBar = 0x7f0a0642;

    public static final int top_toolbar = 0x7f0a064e;

    public static final int tvAddFavorite = 0x7f0a065e;

    public static final int tvAddNewContact = 0x7f0a065f;

    public static final int tvAddNewGroup = 0x7f0a0660;

    public static final int tvAddPhoto = 0x7f0a0661;

    public static final int tvAvatar = 0x7f0a0662;

    public static final int tvCategory = 0x7f0a0663;

    public static final int tvCompany = 0x7f0a0664;

    public static final int tvContactInfo = 0x7f0a0665;

    public static final int tvContacts = 0x7f0a0666;

    public static final int tvCreateGroup = 0x7f0a0667;

    public static final int tvDesContacts = 0x7f0a0668;

    public static final int tvDesDrawOver = 0x7f0a0669;

    public static final int tvDesManagePhoneCalls = 0x7f0a066a;

    public static final int tvDescritpion = 0x7f0a066b;

    public static final int tvDrawOver = 0x7f0a066c;

    public static final int tvEditGroup = 0x7f0a066d;

    public static final int tvFilter = 0x7f0a066e;

    public static final int tvFullName = 0x7f0a066f;

    public static final int tvGroupName = 0x7f0a0670;

    public static final int tvGroups = 0x7f0a0671;

    public static final int tvIntro = 0x7f0a0672;

    public static final int tvMail = 0x7f0a0673;

    public static final int tvManagePhoneCalls = 0x7f0a0674;

    public static final int tvMembers = 0x7f0a0675;

    public static final int tvName = 0x7f0a0676;

    public static final int tvNeedPermissions = 0x7f0a0677;

    public static final int tvNote = 0x7f0a0678;

    public static final int tvPhone = 0x7f0a0679;

    public static final int tvTerms = 0x7f0a067a;

    public static final int tvTitle = 0x7f0a067b;

    public static final int tvViewGroup = 0x7f0a067c;

    public static final int tvWelcome = 0x7f0a067d;

    public static final int vAvatar = 0x7f0a0692;

    public static final int vAvatarCircle = 0x7f0a0693;

    public static final int vFabDimBackground = 0x7f0a0694;

    public static final int vGroupAvatar = 0x7f0a0695;

    public static final int vMember = 0x7f0a0696;

    public static final int video_duration = 0x7f0a069e;

    public static final int video_play_button = 0x7f0a069f;

    public static final int viewPager = 0x7f0a06a0;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_choose_photo = 0x7f0d001f;

    public static final int activity_contact_detail = 0x7f0d0020;

    public static final int activity_crop = 0x7f0d0022;

    public static final int activity_edit_photo = 0x7f0d0024;

    public static final int activity_group_details = 0x7f0d0026;

    public static final int activity_main = 0x7f0d0028;

    public static final int activity_media_preview = 0x7f0d002a;

    public static final int activity_new_contact = 0x7f0d002b;

    public static final int activity_new_group = 0x7f0d002c;

    public static final int activity_photo_detail = 0x7f0d002d;

    public static final int activity_select_contacts = 0x7f0d002e;

    public static final int activity_splash = 0x7f0d002f;

    public static final int activity_term = 0x7f0d0030;

    public static final int album_list_item = 0x7f0d0031;

    public static final int crop_image_view = 0x7f0d0084;

    public static final int fragment_brightness = 0x7f0d00c5;

    public static final int fragment_confirm_dialog = 0x7f0d00c6;

    public static final int fragment_contacts = 0x7f0d00c7;

    public static final int fragment_dialog_rate = 0x7f0d00c8;

    public static final int fragment_favorite = 0x7f0d00c9;

    public static final int fragment_filter = 0x7f0d00ca;

    public static final int fragment_groups = 0x7f0d00cb;

    public static final int fragment_media_selection = 0x7f0d00cc;

    public static final int fragment_preview_item = 0x7f0d00cd;

    public static final int fragment_save_dialog = 0x7f0d00ce;

    public static final int item_contact = 0x7f0d00e6;

    public static final int item_contact_calldorado = 0x7f0d00e7;

    public static final int item_favorite = 0x7f0d00eb;

    public static final int item_filter = 0x7f0d00ed;

    public static final int item_group = 0x7f0d00ee;

    public static final int item_group_buttons = 0x7f0d00ef;

    public static final int item_group_contact = 0x7f0d00f0;

    public static final int item_group_contact_main = 0x7f0d00f1;

    public static final int item_selectable_contact = 0x7f0d00f6;

    public static final int layout_item_contact_group = 0x7f0d00f7;

    public static final int layout_item_phone_detail = 0x7f0d00f8;

    public static final int layout_item_phone_number = 0x7f0d00f9;

    public static final int media_grid_content = 0x7f0d0117;

    public static final int media_grid_item = 0x7f0d0118;

    public static final int photo_capture_item = 0x7f0d014d;

    public static final int view_avatar = 0x7f0d017a;

    public static final int view_calldorado_after_call = 0x7f0d017b;

    public static final int view_main_fabs = 0x7f0d017c;
  }

  public static final class menu {
    private menu() {}

    public static final int contact_detail_menu = 0x7f0e0005;

    public static final int crop_menu = 0x7f0e0006;

    public static final int group_details_menu = 0x7f0e0009;

    public static final int main_menu = 0x7f0e000a;

    public static final int phone_item_menu = 0x7f0e000e;

    public static final int phone_primary_item_menu = 0x7f0e000f;

    public static final int save_menu = 0x7f0e0010;

    public static final int select_contact_menu = 0x7f0e0011;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0f000c;
  }

  public static final class string {
    private string() {}

    public static final int add_contact = 0x7f120025;

    public static final int add_contacts_to_favorites = 0x7f120026;

    public static final int add_contacts_to_group = 0x7f120027;

    public static final int add_email = 0x7f120028;

    public static final int add_favorites = 0x7f120029;

    public static final int add_groups = 0x7f12002b;

    public static final int add_new_contact = 0x7f12002c;

    public static final int add_phone_number = 0x7f12002f;

    public static final int add_photo = 0x7f120030;

    public static final int add_photo_to_contacts = 0x7f120031;

    public static final int admob_app_id = 0x7f120035;

    public static final int admob_banner_id = 0x7f120036;

    public static final int admob_interstitial_id = 0x7f120037;

    public static final int album_name_all = 0x7f12003c;

    public static final int all_contacts = 0x7f12003d;

    public static final int app_name = 0x7f12004c;

    public static final int brightness = 0x7f120078;

    public static final int button_apply = 0x7f120079;

    public static final int button_apply_default = 0x7f12007a;

    public static final int button_back = 0x7f12007b;

    public static final int button_ok = 0x7f12007c;

    public static final int button_original = 0x7f12007d;

    public static final int button_preview = 0x7f12007e;

    public static final int button_sure = 0x7f12007f;

    public static final int button_sure_default = 0x7f120080;

    public static final int change_photo = 0x7f1200ab;

    public static final int clear_default = 0x7f1200b4;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f1200b9;

    public static final int company = 0x7f1200cc;

    public static final int contact_info = 0x7f1200d7;

    public static final int contacts = 0x7f1200d8;

    public static final int contrast = 0x7f1200db;

    public static final int copy_to_clipboard = 0x7f1200e6;

    public static final int create_group = 0x7f1200ef;

    public static final int default_web_client_id = 0x7f120106;

    public static final int delete_group = 0x7f120108;

    public static final int desc_contacts = 0x7f12010c;

    public static final int desc_draw_over_app = 0x7f12010d;

    public static final int desc_location = 0x7f12010e;

    public static final int desc_phone_calls = 0x7f12010f;

    public static final int desc_read_phone = 0x7f120110;

    public static final int dialog_cancel = 0x7f120119;

    public static final int dialog_cancel_message = 0x7f12011a;

    public static final int dialog_cancel_title = 0x7f12011b;

    public static final int dialog_cancel_yes = 0x7f12011c;

    public static final int dialog_delete = 0x7f12011d;

    public static final int dialog_delete_message = 0x7f12011e;

    public static final int dialog_edit = 0x7f12011f;

    public static final int dialog_import = 0x7f120120;

    public static final int dialog_import_message = 0x7f120121;

    public static final int dialog_save_edit = 0x7f120122;

    public static final int dialog_save_message = 0x7f120123;

    public static final int dialog_save_now = 0x7f120124;

    public static final int dialog_save_photo_description = 0x7f120125;

    public static final int dialog_save_photo_title = 0x7f120126;

    public static final int dialog_save_yes = 0x7f120127;

    public static final int dialog_yes_delete = 0x7f120128;

    public static final int dialog_yes_import = 0x7f120129;

    public static final int dialog_yes_save = 0x7f12012a;

    public static final int don_t_like_the_app_let_us_know = 0x7f120131;

    public static final int edit = 0x7f12013b;

    public static final int edit_before_to_call = 0x7f12013c;

    public static final int edit_group = 0x7f12013d;

    public static final int edit_photo = 0x7f12013e;

    public static final int email = 0x7f120141;

    public static final int empty_text = 0x7f120147;

    public static final int error_file_type = 0x7f12014b;

    public static final int error_group_name_empty = 0x7f12014c;

    public static final int error_no_video_activity = 0x7f12014e;

    public static final int error_over_count = 0x7f12014f;

    public static final int error_over_count_default = 0x7f120150;

    public static final int error_over_original_count = 0x7f120151;

    public static final int error_over_original_size = 0x7f120152;

    public static final int error_over_quality = 0x7f120153;

    public static final int error_type_conflict = 0x7f120154;

    public static final int error_under_quality = 0x7f120155;

    public static final int exporting = 0x7f120198;

    public static final int favorites = 0x7f1201be;

    public static final int feedback_email = 0x7f1201c4;

    public static final int fields_empty = 0x7f1201c5;

    public static final int filters = 0x7f1201d8;

    public static final int gcm_defaultSenderId = 0x7f120203;

    public static final int google_api_key = 0x7f120283;

    public static final int google_app_id = 0x7f120284;

    public static final int google_crash_reporting_api_key = 0x7f120285;

    public static final int google_storage_bucket = 0x7f120286;

    public static final int group_name = 0x7f12028a;

    public static final int group_name_format = 0x7f12028b;

    public static final int groups = 0x7f12028c;

    public static final int i_love_it_rate = 0x7f12029d;

    public static final int importing_failed = 0x7f1202a2;

    public static final int importing_some_entries_failed = 0x7f1202a3;

    public static final int importing_successful = 0x7f1202a4;

    public static final int in_app_name = 0x7f1202a5;

    public static final int inserting = 0x7f1202b8;

    public static final int invalid_file_format = 0x7f1202bb;

    public static final int last_name = 0x7f1202d3;

    public static final int members_ = 0x7f120313;

    public static final int menu_crop = 0x7f120314;

    public static final int menu_flip = 0x7f120315;

    public static final int menu_rotate = 0x7f120316;

    public static final int middle_name = 0x7f12031c;

    public static final int more_details = 0x7f120326;

    public static final int my_contacts = 0x7f120359;

    public static final int n_a = 0x7f12035c;

    public static final int new_contact = 0x7f120361;

    public static final int new_contacts_group = 0x7f120362;

    public static final int next = 0x7f120363;

    public static final int no_favorite_yet = 0x7f120370;

    public static final int normal = 0x7f12037d;

    public static final int note = 0x7f120380;

    public static final int permission_camera_declined = 0x7f1203b7;

    public static final int permission_message = 0x7f1203b8;

    public static final int permissions_call_phone_declined_message = 0x7f1203b9;

    public static final int permissions_declined_message = 0x7f1203ba;

    public static final int phone = 0x7f1203bb;

    public static final int phone_storage = 0x7f1203bc;

    public static final int photo_grid_capture = 0x7f1203bd;

    public static final int project_id = 0x7f1203d6;

    public static final int rate_description = 0x7f1203e0;

    public static final int rate_our_app = 0x7f1203e1;

    public static final int saturation = 0x7f12041d;

    public static final int save = 0x7f120421;

    public static final int saved = 0x7f120424;

    public static final int search_hint = 0x7f12042c;

    public static final int select_source = 0x7f120437;

    public static final int set_default = 0x7f12043f;

    public static final int settings = 0x7f120440;

    public static final int share_our_app = 0x7f120446;

    public static final int sms_group = 0x7f120468;

    public static final int sort = 0x7f120472;

    public static final int sort_by_first_name = 0x7f120474;

    public static final int sort_by_fullname = 0x7f120475;

    public static final int sort_by_last_name = 0x7f120476;

    public static final int sort_by_middle_name = 0x7f120477;

    public static final int str_default = 0x7f120485;

    public static final int telegram = 0x7f120497;

    public static final int terms_and_conditions = 0x7f120499;

    public static final int text_continue = 0x7f12049c;

    public static final int text_intro = 0x7f12049d;

    public static final int text_need_permissions = 0x7f12049e;

    public static final int there_are_no_contact_groups = 0x7f1204a3;

    public static final int there_are_no_favorite = 0x7f1204a4;

    public static final int title_contacts = 0x7f1204ae;

    public static final int title_draw_over_app = 0x7f1204af;

    public static final int title_location = 0x7f1204b0;

    public static final int title_phone_calls = 0x7f1204b1;

    public static final int title_read_phone = 0x7f1204b2;

    public static final int unknown_error_occurred = 0x7f12051d;

    public static final int updating = 0x7f120521;

    public static final int viber = 0x7f120541;

    public static final int view_group = 0x7f120544;

    public static final int welcome = 0x7f12054d;
  }

  public static final class style {
    private style() {}

    public static final int AppTheme = 0x7f13000e;

    public static final int AppTheme_NoActionBar = 0x7f130105;

    public static final int CustomActionBar = 0x7f13028e;

    public static final int Matisse_Dracula = 0x7f1302cf;

    public static final int Matisse_Zhihu = 0x7f1302d0;

    public static final int Popup_Dracula = 0x7f1302ef;

    public static final int Popup_Zhihu = 0x7f1302f0;

    public static final int TextFabLabel = 0x7f1303e9;

    public static final int Theme_ContactManager = 0x7f130401;

    public static final int Theme_CropActivity = 0x7f130402;

    public static final int Theme_EditPhotoActivity = 0x7f130409;

    public static final int Toolbar_Dracula = 0x7f1304bc;

    public static final int Toolbar_Zhihu = 0x7f1304bd;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] CropImageView = {
      0x7f040196, 0x7f040197, 0x7f040198, 0x7f040199, 0x7f04019a,
      0x7f04019b, 0x7f04019c, 0x7f04019d, 0x7f04019e, 0x7f04019f,
      0x7f0401a0, 0x7f0401a1, 0x7f0401a2, 0x7f0401a3, 0x7f0401a4,
      0x7f0401a5, 0x7f0401a6, 0x7f0401a7, 0x7f0401a8, 0x7f0401a9,
      0x7f0401aa, 0x7f0401ab, 0x7f0401ac, 0x7f0401ad, 0x7f0401ae,
      0x7f0401af, 0x7f0401b0, 0x7f0401b1, 0x7f0401b2, 0x7f0401b3,
      0x7f0401b4, 0x7f0401b5
    };

    public static final int CropImageView_cropAspectRatioX = 0;

    public static final int CropImageView_cropAspectRatioY = 1;

    public static final int CropImageView_cropAutoZoomEnabled = 2;

    public static final int CropImageView_cropBackgroundColor = 3;

    public static final int CropImageView_cropBorderCornerColor = 4;

    public static final int CropImageView_cropBorderCornerLength = 5;

    public static final int CropImageView_cropBorderCornerOffset = 6;

    public static final int CropImageView_cropBorderCornerThickness = 7;

    public static final int CropImageView_cropBorderLineColor = 8;

    public static final int CropImageView_cropBorderLineThickness = 9;

    public static final int CropImageView_cropFixAspectRatio = 10;

    public static final int CropImageView_cropFlipHorizontally = 11;

    public static final int CropImageView_cropFlipVertically = 12;

    public static final int CropImageView_cropGuidelines = 13;

    public static final int CropImageView_cropGuidelinesColor = 14;

    public static final int CropImageView_cropGuidelinesThickness = 15;

    public static final int CropImageView_cropInitialCropWindowPaddingRatio = 16;

    public static final int CropImageView_cropMaxCropResultHeightPX = 17;

    public static final int CropImageView_cropMaxCropResultWidthPX = 18;

    public static final int CropImageView_cropMaxZoom = 19;

    public static final int CropImageView_cropMinCropResultHeightPX = 20;

    public static final int CropImageView_cropMinCropResultWidthPX = 21;

    public static final int CropImageView_cropMinCropWindowHeight = 22;

    public static final int CropImageView_cropMinCropWindowWidth = 23;

    public static final int CropImageView_cropMultiTouchEnabled = 24;

    public static final int CropImageView_cropSaveBitmapToInstanceState = 25;

    public static final int CropImageView_cropScaleType = 26;

    public static final int CropImageView_cropShape = 27;

    public static final int CropImageView_cropShowCropOverlay = 28;

    public static final int CropImageView_cropShowProgressBar = 29;

    public static final int CropImageView_cropSnapRadius = 30;

    public static final int CropImageView_cropTouchRadius = 31;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f150000;

    public static final int data_extraction_rules = 0x7f150003;

    public static final int provider_paths = 0x7f150005;

    public static final int remote_config_defaults = 0x7f150006;
  }
}
