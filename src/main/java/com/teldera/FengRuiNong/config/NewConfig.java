/*
 * Collects the app's server endpoints, local storage paths, fixed keys and feature switches as
 * static fields. Each endpoint string is DOMAN plus a module segment and an action segment,
 * grouped by module. DOMAN comes from System.getProperty, so it is not a compile-time constant:
 * the URL fields are computed top to bottom when the class initializes and are not inlined into
 * callers, while literal fields such as IS_RSA and the key strings are inlined. DOMAN must stay
 * declared above every field built from it. isDebug is the only field that is not final, so it can
 * be changed at run time. Loading the class also calls Environment.getExternalStorageDirectory to
 * build the storage paths.
 */
package com.teldera.FengRuiNong.config;

import android.os.Environment;

/**
 * Server addresses, keys and switches of the current version (Config.java holds the older list).
 * Every URL is DOMAN plus a path; the server picks the operation from the "action" entry of the
 * JSON that HttpSend builds, so the path only names the module and the action for a reader.
 */
public class NewConfig {
    /**
     * Read once from the system property farmapp.domain when the class loads, so the property must
     * be set before the first use of NewConfig. All URLs below are built from it then.
     */
    public static final String DOMAN = System.getProperty("farmapp.domain", "https://api.farmapp.example");

    //请求参数是否RSA加密，false时发送明文JSON
    public static final boolean IS_RSA = false;

    //调试模式：启动时跳过广告页
    public static boolean isDebug = false;

    //应用宝版本：隐藏直播、培训和通讯录入口
    public static final boolean isYingYongBao = false;

    //文件目录 根目录为fengruinong
    private static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/fengruinong";
    //相机相册 创建目录
    public static final String DIRECTORY_PHOTO = ROOT_PATH + "/photo/";
    //水印照片目录
    public static final String WALTER_PHOTO = ROOT_PATH + "/watermark/";
    //启动广告图片
    public static final String AD_PATH = ROOT_PATH + "/ad/start_ad.png";

    //网页
    public static final String protocol = DOMAN + "/Public/agreement";                      //用户协议
    /**
     * Built once from DOMAN when the class initializes; changing farmapp.domain afterwards does
     * not change it.
     */
    public static final String PRIVACY = DOMAN + "/Public/privacyPolicy";                   //隐私政策
    /**
     * ruleUrl uses camelCase unlike most names here, so a search for RULE in capitals finds only
     * INTEGRAL_RULE.
     */
    public static final String ruleUrl = DOMAN + "/Public/rule";                            //积分规则
    public static final String INTEGRAL_RULE = DOMAN + "/Public/integralRule";              //积分兑换规则

    //版本更新地址，后接版本名
    public static final String UPDATA = DOMAN + "/Public/update?versonname=";

    //天气
    public static final String WEATHER_URL = DOMAN + "/weather/now";
    /**
     * A fixed literal, not derived from DOMAN, so it stays the same whichever server the property
     * selects. As a compile-time constant it is copied into each class that reads it, and those
     * classes need recompiling when this value changes.
     */
    public static final String WEATHER_KEY = "WEATHER_KEY_PLACEHOLDER";

    //联系电话
    public static final String CONTACT = "400-000-0000";

    //直播SDK许可
    public static final String LIVE_URL = DOMAN + "/live/TXLiveSDK.licence";
    /**
     * Paired with LIVE_URL above: the URL follows DOMAN while this key is a literal, so moving to
     * another server changes the URL but not the key.
     */
    public static final String LIVE_KEY = "LIVE_LICENCE_KEY_PLACEHOLDER";

    //微信
    public static final String WEIXIN_APP_ID = "WEIXIN_APP_ID_PLACEHOLDER";

    //推送：Build.MANUFACTURER 的取值
    public static final String PUSH_XIAOMI1 = "Xiaomi";
    /**
     * Grouped with PUSH_XIAOMI1 by its name, but the two strings differ, so a check meant for the
     * whole group has to test both.
     */
    public static final String PUSH_XIAOMI2 = "Redmi";
    /**
     * These values are matched against Build.MANUFACTURER as written, and letter case varies
     * between entries, so an equals test is case-sensitive while equalsIgnoreCase is not.
     */
    public static final String PUSH_VIVO = "vivo";
    public static final String PUSH_OPPO = "OPPO";
    public static final String PUSH_HONOR = "HONOR";
    public static final String PUSH_HUAWEI1 = "HUAWEI";
    /**
     * Differs from PUSH_HUAWEI1 only in letter case, so a case-sensitive equals check needs both
     * to match either spelling.
     */
    public static final String PUSH_HUAWEI2 = "Huawei";
    //推送：各厂商的应用标识
    public static final String MI_PUSH_APP_ID = "MI_PUSH_APP_ID_PLACEHOLDER";
    /**
     * Fixed literals like the keys above; they are inlined into callers at compile time, so
     * changing them means rebuilding every class that uses them.
     */
    public static final String MI_PUSH_APP_KEY = "MI_PUSH_APP_KEY_PLACEHOLDER";
    public static final String OPPO_PUSH_APP_KEY = "OPPO_PUSH_APP_KEY_PLACEHOLDER";
    public static final String OPPO_PUSH_APP_SECRET = "OPPO_PUSH_APP_SECRET_PLACEHOLDER";

    //用户：登录注册、个人信息、认证、推送
    public static final String ADD_RECOMMEND_ID = DOMAN + "/User/addRecommendId";
    /**
     * GET_CENTER and GET_PERSON_INFO hold the same path, so both reach one endpoint; editing one
     * leaves the other pointing at the old address.
     */
    public static final String GET_CENTER = DOMAN + "/User/getPersonInfo";
    public static final String GET_PERSON_INFO = DOMAN + "/User/getPersonInfo";
    public static final String GET_PUSH_TOKEN = DOMAN + "/User/getPushToken";
    public static final String GET_USER_INFO = DOMAN + "/User/getUserInfo";
    public static final String INITUSERAPPLY = DOMAN + "/User/initUserApply";
    public static final String INIT_USER_EXT_INFO = DOMAN + "/User/initUserExtInfo";
    public static final String LOGIN = DOMAN + "/User/login";
    public static final String LOG_OUT = DOMAN + "/User/logout";
    public static final String RESET_PASSWORD = DOMAN + "/User/resetPassword";
    public static final String DELETE_USER = DOMAN + "/User/deleteUser";
    public static final String DO_UPLOAD_BUG_FILE = DOMAN + "/User/doUploadBugFile";
    public static final String MESSAGE_NO_READ = DOMAN + "/User/messageNoRead";
    /**
     * The field name splits the words differently from its path, modifyDetail, so search by path
     * when matching a server action to its field.
     */
    public static final String MODIFYD_ETAIL = DOMAN + "/User/modifyDetail";
    public static final String REGISTER = DOMAN + "/User/register";
    public static final String SELECT_EXAMINE = DOMAN + "/User/selectExamine";
    /**
     * The path keeps an underscore (send_validate_code) while most User paths are camelCase, so a
     * path typed by hand must match it exactly.
     */
    public static final String SEND_VALIDATE_CODE = DOMAN + "/User/send_validate_code";
    /**
     * The path segment is used exactly as spelled, and any edit to it changes the address
     * requested.
     */
    public static final String SUBFEEBACK = DOMAN + "/User/subFeeback";
    public static final String SUB_ASSETS_EXT = DOMAN + "/User/subAssetsExt";
    /**
     * The five sub...Ext fields point to sibling paths that differ only in their middle word
     * (Assets, Grow, Machine, Other, Raise), so a copy-paste slip between them sends data to the
     * wrong one.
     */
    public static final String SUB_GROW_EXT = DOMAN + "/User/subGrowExt";
    public static final String SUB_MACHINE_EXT = DOMAN + "/User/subMachineExt";
    public static final String SUB_OTHER_EXT = DOMAN + "/User/subOtherExt";
    public static final String SUB_RAISE_EXT = DOMAN + "/User/subRaiseExt";
    public static final String SUB_USER_APPLY = DOMAN + "/User/subUserApply";
    public static final String TO_EXAMINE = DOMAN + "/User/toExamine";

    //首页：广告、主页、地区、行情、模块
    public static final String GET_AREA = DOMAN + "/Index/getArea";
    /**
     * GET_AREA and GET_AREA_LIST are two distinct actions under /Index; the suffix is the only
     * difference.
     */
    public static final String GET_AREA_LIST = DOMAN + "/Index/getAreaList";
    public static final String GET_COLOR = DOMAN + "/Index/getColor";
    public static final String GET_DETAIL = DOMAN + "/Index/getDetail";
    public static final String GET_LIST = DOMAN + "/Index/getList";
    public static final String GET_MARKET_CATEGORY = DOMAN + "/Index/getMarketCategory";
    /**
     * The field is named ..._RECORD, but its path ends in getMarketInfo; the path, not the name,
     * decides what is requested.
     */
    public static final String GET_MARKET_RECORD = DOMAN + "/Index/getMarketInfo";
    public static final String GET_SERVICE_LIST = DOMAN + "/Index/getServiceList";
    public static final String GET_START_ADVERT = DOMAN + "/Index/getStartAdvert";
    /**
     * Like GET_MARKET_RECORD, MAIN does not echo its path (getMainPage), so look fields up by
     * path.
     */
    public static final String MAIN = DOMAN + "/Index/getMainPage";
    public static final String MODULE = DOMAN + "/Index/module";
    /**
     * MODULE and MODULE_CONTENT share a prefix; MODULE alone ends at /Index/module, with no
     * further segment.
     */
    public static final String MODULE_CONTENT = DOMAN + "/Index/moduleContent";
    public static final String SET_OFTEN_MODULE = DOMAN + "/Index/setOftenModule";

    //交流：好友、群组
    public static final String ADD_GROUP_MEMBERS = DOMAN + "/Group/addGroupMembers";
    public static final String ADD_MEMBER_LIST = DOMAN + "/Group/addMemberList";
    public static final String APPLY_ADD_FRIEND = DOMAN + "/Group/applyAddFriend";
    public static final String BUILD_CHAT_ROOM = DOMAN + "/Group/buildChatRoom";
    public static final String BUILD_GROUP = DOMAN + "/Group/buildGroup";
    public static final String DELETE_FRIEND = DOMAN + "/Group/deleteFriend";
    public static final String DEL_GROUP = DOMAN + "/Group/delGroup";
    public static final String DEL_GROUP_MEMBERS = DOMAN + "/Group/delGroupMembers";
    public static final String DO_ADD_FRIEND = DOMAN + "/Group/doAddFriend";
    public static final String GET_GROUP_DETAIL = DOMAN + "/Group/getGroupDetail";
    /**
     * This /Group/getGroupList path is separate from GET_GRID_GROUP_LIST, which uses the same
     * action name under /Grid.
     */
    public static final String GET_GROUP_LIST = DOMAN + "/Group/getGroupList";
    public static final String GET_GROUP_USERS = DOMAN + "/Group/getGroupUsers";
    public static final String GET_MY_FRIENDS = DOMAN + "/Group/getMyFriends";
    public static final String GET_NEW_FRIENDS = DOMAN + "/Group/getNewFriends";
    public static final String GET_SEARCH_INFO = DOMAN + "/Group/getSearchInfo";
    public static final String MODIFY_GROUP = DOMAN + "/Group/modifyGroup";
    public static final String VALID_ADD_GROUP = DOMAN + "/Group/validAddGroup";

    //直播
    public static final String GET_CHANNEL_LIST = DOMAN + "/Person/getChannelList";
    /**
     * Every field of this live block uses the /Person module; only LIVE_URL above sits under
     * /live.
     */
    public static final String GET_CHAT_INFO = DOMAN + "/Person/getChatInfo";
    public static final String GET_FANS_LIST = DOMAN + "/Person/getFansList";
    public static final String GET_FANS_LIST_LIVE = DOMAN + "/Person/getFansListLive";
    public static final String GET_LIVE_USER_INFO = DOMAN + "/Person/getLiveUserInfo";
    public static final String GET_MY_ATTENTION = DOMAN + "/Person/getMyAttention";
    /**
     * SET_ATTENTION_LIVE and SET_SUPPORT_LIVE end in the same actions as SET_ATTENTION (/Expert)
     * and SET_SUPPORT (/Story); only the module segment separates them.
     */
    public static final String SET_ATTENTION_LIVE = DOMAN + "/Person/setAttention";
    public static final String SET_SUPPORT_LIVE = DOMAN + "/Person/setSupport";
    /**
     * start_train keeps an underscore, unlike the camelCase actions around it.
     */
    public static final String START_TRAIN = DOMAN + "/Person/start_train";
    public static final String VIEW_RECORD = DOMAN + "/Person/viewRecord";

    //专家
    public static final String GET_EXPERT_INDEX = DOMAN + "/Expert/getExpertIndex";
    public static final String GET_EXPERT_INFO = DOMAN + "/Expert/getExpertInfo";
    public static final String GET_EXPERT_LIST = DOMAN + "/Expert/getExpertList";
    public static final String GET_FOLLOW_EXPERT_LIST = DOMAN + "/Expert/getFollowExpertList";
    /**
     * Same action name as SET_ATTENTION_LIVE but under /Expert, so the two are not
     * interchangeable.
     */
    public static final String SET_ATTENTION = DOMAN + "/Expert/setAttention";

    //学堂视频
    public static final String GET_COLLECTION_LIST = DOMAN + "/Video/getCollectionList";
    public static final String GET_REC_VIDEO_LIST = DOMAN + "/Video/getRecVideoList";
    public static final String GET_VIDEO_CATEGORY = DOMAN + "/Video/getVideoCategory";
    /**
     * Three fields end in getCommentList: this one under /Video, GET_COMMENT_LIST under /Story and
     * GET_COMMEN_TLIST under /EvillageIndex.
     */
    public static final String GET_VIDEO_COMMENT_LIST = DOMAN + "/Video/getCommentList";
    public static final String GET_VIDEO_INFO = DOMAN + "/Video/getVideoInfo";
    public static final String GET_VIDEO_LIST = DOMAN + "/Video/getVideoList";
    public static final String POST_COMMENT = DOMAN + "/Video/postComment";
    /**
     * Named RECORD_VIDEO, but its action is recordedRecord.
     */
    public static final String RECORD_VIDEO = DOMAN + "/Video/recordedRecord";
    public static final String SET_COLLECTION = DOMAN + "/Video/setCollection";
    public static final String VIDEO_SUPPORT = DOMAN + "/Video/videoSupport";

    //交换专区（动态、评论）
    public static final String DEL_STORY = DOMAN + "/Story/delCircle";
    public static final String GET_COMMENT_LIST = DOMAN + "/Story/getCommentList";
    public static final String GET_DIFF_ACCOUNT_INFO = DOMAN + "/Story/getDiffAccountInfo";
    public static final String GET_STORY_LIST = DOMAN + "/Story/getStoryList";
    /**
     * INS_REFLECT goes to /Story/report, while REPORT further down uses /EvillageIndex/report, a
     * separate address.
     */
    public static final String INS_REFLECT = DOMAN + "/Story/report";
    public static final String PUT_COMMENT = DOMAN + "/Story/putComment";
    public static final String PUT_STORY = DOMAN + "/Story/putStory";
    public static final String SET_SUPPORT = DOMAN + "/Story/setSupport";

    //文章、知识
    public static final String GET_ARTICLE_COLLECTION_LIST = DOMAN + "/Article/getArticleCollectionList";
    /**
     * GET_ARTICLE_LIST and GET_PAGE_ARTICLE_LIST are distinct actions; the PAGE one has its own
     * path, getPageArticleList.
     */
    public static final String GET_ARTICLE_LIST = DOMAN + "/Article/getArticleList";
    public static final String GET_KNOWLEDGE_CATE = DOMAN + "/Article/getKnowledgeCate";
    public static final String GET_KNOWLEDGE_LIST = DOMAN + "/Article/getKnowledgeList";
    public static final String GET_PAGE_ARTICLE_LIST = DOMAN + "/Article/getPageArticleList";

    //租赁
    public static final String GET_RENT_CATEGORY = DOMAN + "/Rent/getRentCategory";
    public static final String GET_RENT_INFO = DOMAN + "/Rent/getRentInfo";
    public static final String GET_RENT_DETAILS = DOMAN + "/Rent/getRentDetails";
    public static final String INIT_RENT_INFO = DOMAN + "/Rent/initRentInfo";
    public static final String PUT_RENT_INFO = DOMAN + "/Rent/putRentInfo";
    /**
     * RentDel and RentList start with a capital letter, unlike the other Rent actions, and the
     * paths are used exactly as written.
     */
    public static final String RENT_DEL = DOMAN + "/Rent/RentDel";
    public static final String RENT_LIST = DOMAN + "/Rent/RentList";

    //用工
    public static final String GET_JOB_INFO = DOMAN + "/Labor/getJobInfo";
    public static final String GET_LABOR_DETAIL = DOMAN + "/Labor/getLaborDetail";
    public static final String GET_NEAR_LIST = DOMAN + "/Labor/getNearList";
    public static final String GET_SEARCH_LIST = DOMAN + "/Labor/getSearchList";
    public static final String SIGN_UP = DOMAN + "/Labor/signUp";

    //收货地址
    public static final String DELETE_ADDRESS = DOMAN + "/Address/deleteAddress";
    public static final String GET_ADDRESS_LIST = DOMAN + "/Address/getAddressList";
    public static final String MODIFY_DEFAULT_ADDRESS = DOMAN + "/Address/modifyDefaultAddress";

    //上传
    public static final String UPLOAD_IMAGES = DOMAN + "/Upload/uploadImages";

    //易村：任务、圈子
    public static final String CIRCLE = DOMAN + "/EvillageIndex/circle";
    public static final String GET_CC_USER_LIST = DOMAN + "/EvillageIndex/getCcUserList";
    public static final String GET_RECEIVE_JOB_USER_LIST = DOMAN + "/EvillageIndex/getReceiveJobUserList";
    /**
     * This block mixes modules: most fields use /EvillageIndex, but GET_VILLAGE_COMMITTEE,
     * GET_TARGET and GET_POVERTY_DETAILS use /EvillageSecond.
     */
    public static final String GET_VILLAGE_COMMITTEE = DOMAN + "/EvillageSecond/getVillageCommittee";
    public static final String GET_TARGET = DOMAN + "/EvillageSecond/getTarget";
    public static final String GET_POVERTY_DETAILS = DOMAN + "/EvillageSecond/getPovertyDetails";
    public static final String COMMENT = DOMAN + "/EvillageIndex/comment";
    public static final String COMPLETE_TASK = DOMAN + "/EvillageIndex/completeTask";
    /**
     * DEL_CIRCLE and DEL_STORY both end in delCircle; this one is under /EvillageIndex and the
     * other under /Story.
     */
    public static final String DEL_CIRCLE = DOMAN + "/EvillageIndex/delCircle";
    /**
     * The field name GET_COMMEN_TLIST splits its words differently from the getCommentList path it
     * holds.
     */
    public static final String GET_COMMEN_TLIST = DOMAN + "/EvillageIndex/getCommentList";
    public static final String GET_MISSION_DETAIL = DOMAN + "/EvillageIndex/getMissionDetail";
    public static final String GET_MISSION_DETAIL_VILLAGE_USER_REPLY = DOMAN + "/EvillageIndex/getMissionDetailVillageUserReply";
    public static final String GET_MISSION_LIST = DOMAN + "/EvillageIndex/getMissionList";
    /**
     * Holds the same path as GET_MISSION_LIST, so both fields reach one endpoint, and editing only
     * one would split them.
     */
    public static final String GET_MISSION_LIST1 = DOMAN + "/EvillageIndex/getMissionList";
    public static final String GET_MISSION_LIST_PERFORM = DOMAN + "/EvillageIndex/getMissionListPerform";
    public static final String GET_MISSION_REPLY_DETAIL = DOMAN + "/EvillageIndex/getMissionReplyDetail";
    public static final String GET_MISSION_REPLY_LIST = DOMAN + "/EvillageIndex/getMissionReplyList";
    public static final String GET_RECEIVE_CC_USER_LIST = DOMAN + "/EvillageIndex/getReceiveCcUserList";
    public static final String GET_USER_MISSION_DETAIL = DOMAN + "/EvillageIndex/getUserMissionDetail";
    public static final String GET_USER_MISSION_LIST = DOMAN + "/EvillageIndex/getUserMissionList";
    public static final String MISSION_DEL = DOMAN + "/EvillageIndex/missionDel";
    public static final String MY_RELEASE = DOMAN + "/EvillageIndex/myRelease";
    /**
     * RELEASE points to releaseVideo and RELEASE_MISSION to releaseVideoMission; the field names
     * drop the word Video.
     */
    public static final String RELEASE = DOMAN + "/EvillageIndex/releaseVideo";
    public static final String RELEASE_MISSION = DOMAN + "/EvillageIndex/releaseVideoMission";
    public static final String REPLY_MISSION = DOMAN + "/EvillageIndex/replyMission";
    public static final String REPORT = DOMAN + "/EvillageIndex/report";
    public static final String SEARCH_MISSION = DOMAN + "/EvillageIndex/searchMission";
    public static final String SUPPORT = DOMAN + "/EvillageIndex/support";
    public static final String UPDATE_COMMENT_STATUS = DOMAN + "/EvillageIndex/updateCommentStatus";

    //易村：村务、党建、信箱、回访、帮扶
    public static final String ADD_HELPRE_CORD = DOMAN + "/EvillageSecond/addHelpRecord";
    /**
     * ADD_HELPRE_CORD splits addHelpRecord at a different letter, so search by path to find it.
     */
    public static final String ADD_PARTY_NOTE = DOMAN + "/EvillageSecond/addPartyNote";
    public static final String ADD_VISIT_RECORD = DOMAN + "/EvillageSecond/addVisitRecord";
    public static final String DO_EPIDEMIC = DOMAN + "/EvillageSecond/doEpidemic";
    public static final String GET_EPIDEMIC_LIST = DOMAN + "/EvillageSecond/getEpidemicList";
    public static final String GET_HELP_RECORD_DETAIL = DOMAN + "/EvillageSecond/getHelpRecordDetail";
    public static final String GET_HELP_RECORD_LIST = DOMAN + "/EvillageSecond/getHelpRecordList";
    public static final String GET_INFORMATION_LIST = DOMAN + "/EvillageSecond/getInformationList";
    public static final String GET_LETTERS_LIST = DOMAN + "/EvillageSecond/getLettersList";
    public static final String GET_NOTICE_LIST = DOMAN + "/EvillageSecond/getNoticeList";
    public static final String GET_PARTY_BRANCH_INFO = DOMAN + "/EvillageSecond/getPartyBranchInfo";
    public static final String GET_PARTY_NOTE_DETAIL = DOMAN + "/EvillageSecond/getPartyNoteDetail";
    public static final String GET_PARTY_NOTE_LIST = DOMAN + "/EvillageSecond/getPartyNoteList";
    public static final String GET_POOR_PROJECT_LIST = DOMAN + "/EvillageSecond/getPoorProjectList";
    public static final String GET_POOR_USER_LIST = DOMAN + "/EvillageSecond/getPoorUserList";
    public static final String GET_PUBLICITY = DOMAN + "/EvillageSecond/getPublicity";
    public static final String GET_PUBLIC_LETTERS_LIST = DOMAN + "/EvillageSecond/getPublicLettersList";
    public static final String GET_VILLAGE_LIST = DOMAN + "/EvillageSecond/getVillageList";
    public static final String GET_VISIT_RECORD = DOMAN + "/EvillageSecond/getVisitRecord";
    public static final String GET_VISIT_RECORD_DETAIL = DOMAN + "/EvillageSecond/getVisitRecordDetail";
    /**
     * GOVERNMENT_INDEX maps to the bare action index of /EvillageSecond, and the field name shares
     * no word with its path.
     */
    public static final String GOVERNMENT_INDEX = DOMAN + "/EvillageSecond/index";
    public static final String HELP_RECORD_DELETE = DOMAN + "/EvillageSecond/helpRecordDelete";
    public static final String PARTY_NOTE_DELETE = DOMAN + "/EvillageSecond/partyNoteDelete";
    public static final String RELEASE_LETTERS = DOMAN + "/EvillageSecond/releaseLetters";
    public static final String SECRETARY_EMAIL = DOMAN + "/EvillageSecond/secretaryEmail";
    public static final String SEND_SECRETARY_EMAIL = DOMAN + "/EvillageSecond/sendSecretaryEmail";
    public static final String SIGN = DOMAN + "/EvillageSecond/sign";
    /**
     * village_introduce keeps an underscore, unlike most EvillageSecond actions.
     */
    public static final String VILLAGE_INTRODUCE = DOMAN + "/EvillageSecond/village_introduce";
    public static final String VISIT_RECORD_DELETE = DOMAN + "/EvillageSecond/visitRecordDelete";

    //易村：积分
    public static final String DEDUCT_INTEGRATE = DOMAN + "/EvillageIntegral/deductIntegrate";
    /**
     * The EvillageIntegral actions mix naming styles: exchange_record, integral_goods,
     * integral_rank and integral_record use underscores, and the rest use camelCase.
     */
    public static final String DO_INTEGRAL_RECORD = DOMAN + "/EvillageIntegral/doIntegralRecord";
    public static final String EXCHANGE = DOMAN + "/EvillageIntegral/exchange";
    public static final String EXCHANGE_RECORD = DOMAN + "/EvillageIntegral/exchange_record";
    /**
     * The suffix _INTEGRAL marks the module; the action itself is plain getCategoryList.
     */
    public static final String GET_CATEGORY_LIST_INTEGRAL = DOMAN + "/EvillageIntegral/getCategoryList";
    public static final String GET_INTEGRAL = DOMAN + "/EvillageIntegral/getIntegral";
    public static final String GET_INTEGRAL_DETAILS = DOMAN + "/EvillageIntegral/getIntegralDetails";
    /**
     * Named GET_INTEGRAL_GOODS, but the action is integral_goods, without a get prefix.
     */
    public static final String GET_INTEGRAL_GOODS = DOMAN + "/EvillageIntegral/integral_goods";
    public static final String GET_INTEGRAL_LIST = DOMAN + "/EvillageIntegral/getIntegralList";
    public static final String GET_INTEGRAL_LOG = DOMAN + "/EvillageIntegral/getIntegralLog";
    public static final String INTEGRAL_RANK = DOMAN + "/EvillageIntegral/integral_rank";
    public static final String INTEGRAL_RECORD = DOMAN + "/EvillageIntegral/integral_record";

    //网格作业、巡查
    public static final String DO_GRID_INFO = DOMAN + "/Grid/doGridInfo";
    /**
     * The field and the path both keep the split spelling getCateGoryList, and the path is used as
     * written.
     */
    public static final String GET_CATE_GORY_LIST = DOMAN + "/Grid/getCateGoryList";
    public static final String DO_IMAGE = DOMAN + "/Grid/doImage";
    public static final String DO_GRID_INFO_SAVE = DOMAN + "/Grid/doGridInfoSave";
    public static final String DO_GRID_LOG = DOMAN + "/Grid/doGridLog";
    public static final String DO_JOB_LOG = DOMAN + "/Grid/doJobLog";
    public static final String DO_PATROL = DOMAN + "/Grid/doPatrol";
    public static final String GET_CHECK_LIST = DOMAN + "/Grid/getCheckList";
    public static final String GET_GRID_CHECK_DETAILS = DOMAN + "/Grid/getGridCheckDetails";
    public static final String GET_GRID_CHECK_LIST = DOMAN + "/Grid/getGridCheckList";
    /**
     * Named GET_GRID_GROUP_LIST though the action is getGroupList; the /Grid module keeps it apart
     * from GET_GROUP_LIST.
     */
    public static final String GET_GRID_GROUP_LIST = DOMAN + "/Grid/getGroupList";
    public static final String GET_GRID_LIST = DOMAN + "/Grid/getGridList";
    public static final String GET_GRID_LOG_LIST = DOMAN + "/Grid/getGridLogList";
    /**
     * GET_IMAGE_LIST reads from /Grid, a different module from UPLOAD_IMAGES under /Upload.
     */
    public static final String GET_IMAGE_LIST = DOMAN + "/Grid/getImageList";
    public static final String GET_JOB_DETAILS = DOMAN + "/Grid/getJobDetails";
    public static final String GET_JOB_MODULE = DOMAN + "/Grid/getJobModule";
    /**
     * getJonList is the action string as written, and changing its spelling changes the address
     * requested.
     */
    public static final String GET_JON_LIST = DOMAN + "/Grid/getJonList";
    public static final String GET_LOG_LIST = DOMAN + "/Grid/getLogList";
    public static final String GET_PATROL = DOMAN + "/Grid/getPatrol";
    public static final String GET_PATROL_DETAIL = DOMAN + "/Grid/getPatrolDetail";
    public static final String GET_PATROL_LIST = DOMAN + "/Grid/getPatrolList";
    public static final String GET_TEAM = DOMAN + "/Grid/getTeam";
    public static final String GET_USER_PATROL = DOMAN + "/Grid/getUserPatrol";
    public static final String GET_VILLAGE_JOB_USER = DOMAN + "/Grid/getVillageJobUser";
    public static final String GRID_STATISTIC = DOMAN + "/Grid/gridStatistic";

    //作业落实
    public static final String COMMENT_WORK = DOMAN + "/Work/comment_work";
    /**
     * Every /Work action uses underscores, unlike most other modules.
     */
    public static final String COMPLETE_WORK = DOMAN + "/Work/complete_work";
    public static final String CROWD_WORK_LIST = DOMAN + "/Work/crowd_work_list";
    public static final String DETAIL_WORK = DOMAN + "/Work/detail_work";
    /**
     * Three field names here differ from their actions: EVALUATION maps to mutual_work_list, MY to
     * publish_work_list and RECEIVE to receive_work_list.
     */
    public static final String GET_EVALUATION_WORK_IMPLEMENT = DOMAN + "/Work/mutual_work_list";
    public static final String GET_MY_WORK_IMPLEMENT = DOMAN + "/Work/publish_work_list";
    public static final String GET_RECEIVE_WORK_IMPLEMENT = DOMAN + "/Work/receive_work_list";
    /**
     * PUBLISH_WORK ends at publish_work while GET_MY_WORK_IMPLEMENT ends at publish_work_list; the
     * _list suffix is the only difference.
     */
    public static final String PUBLISH_WORK = DOMAN + "/Work/publish_work";
}
