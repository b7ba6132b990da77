/*
 * Groups constructor calls for the app's screens and fragments, and for several
 * com.hyphenate.easeui classes, into six instance methods, one per feature area. Each call builds
 * an object and discards it. No method returns a value, reads or keeps state, or depends on
 * another, so the methods can run in any order. Every imported class, plus MainFragment from this
 * package, is constructed in exactly one method. Each listed class is therefore a compile-time
 * dependency: it must exist, be importable and have an accessible constructor matching the call,
 * or this file stops compiling.
 */
package com.teldera.FengRuiNong.ui;

import com.teldera.FengRuiNong.ui.chat.AddFriendActivity;
import com.teldera.FengRuiNong.ui.chat.AddMemberActivity;
import com.teldera.FengRuiNong.ui.chat.ContactsActivity;
import com.teldera.FengRuiNong.ui.chat.DelMemberActivity;
import com.teldera.FengRuiNong.ui.chat.EditGroupActivity;
import com.teldera.FengRuiNong.ui.chat.FriendInfoActivity;
import com.teldera.FengRuiNong.ui.chat.FriendSelectActivity;
import com.teldera.FengRuiNong.ui.chat.GroupInfoActivity;
import com.teldera.FengRuiNong.ui.chat.GroupMemberSearch;
import com.teldera.FengRuiNong.ui.chat.MyGroupActivity;
import com.teldera.FengRuiNong.ui.chat.NewFirendActivity;
import com.teldera.FengRuiNong.ui.chat.SelectAddressActivity;
import com.teldera.FengRuiNong.ui.chat.im.ChatActivity;
import com.teldera.FengRuiNong.ui.chat.im.ChatFragment;
import com.teldera.FengRuiNong.ui.chat.im.ChatVideoCallActivity;
import com.teldera.FengRuiNong.ui.chat.im.ChatVoiceCallActivity;
import com.teldera.FengRuiNong.ui.main.ExpertIndexActivity;
import com.teldera.FengRuiNong.ui.main.ExpertInfoActivity;
import com.teldera.FengRuiNong.ui.main.ExpertListActivity;
import com.teldera.FengRuiNong.ui.main.ExpertSwapActivity;
import com.teldera.FengRuiNong.ui.main.PolicyActivity;
import com.teldera.FengRuiNong.ui.main.RentEditActivity;
import com.teldera.FengRuiNong.ui.main.RentInfoActivity;
import com.teldera.FengRuiNong.ui.main.RentListActivity;
import com.teldera.FengRuiNong.ui.main.RentListFragment;
import com.teldera.FengRuiNong.ui.main.RentMapActivity;
import com.teldera.FengRuiNong.ui.main.RentMapFragment;
import com.teldera.FengRuiNong.ui.main.ServiceActivity;
import com.teldera.FengRuiNong.ui.me.ApplyActivity;
import com.teldera.FengRuiNong.ui.me.ApplyLiverActivity;
import com.teldera.FengRuiNong.ui.me.CcUserActivity;
import com.teldera.FengRuiNong.ui.me.CertificationActivity;
import com.teldera.FengRuiNong.ui.me.ExtAssetsActivity;
import com.teldera.FengRuiNong.ui.me.ExtBreedingActivity;
import com.teldera.FengRuiNong.ui.me.ExtMachineActivity;
import com.teldera.FengRuiNong.ui.me.ExtOtherActivity;
import com.teldera.FengRuiNong.ui.me.ExtPlantingActivity;
import com.teldera.FengRuiNong.ui.me.FeedBackActivity;
import com.teldera.FengRuiNong.ui.me.IntegralRecordActivity;
import com.teldera.FengRuiNong.ui.me.InviteUserActivity;
import com.teldera.FengRuiNong.ui.me.MessageListActivity;
import com.teldera.FengRuiNong.ui.me.MyCollectActivity;
import com.teldera.FengRuiNong.ui.me.MyFlowActivity;
import com.teldera.FengRuiNong.ui.me.MySwapActivity;
import com.teldera.FengRuiNong.ui.me.RecTaskInfoActivity;
import com.teldera.FengRuiNong.ui.me.RecTaskListActivity;
import com.teldera.FengRuiNong.ui.me.SelectVillageActivity;
import com.teldera.FengRuiNong.ui.me.SetingActivity;
import com.teldera.FengRuiNong.ui.me.SingleVideoPlayActivity;
import com.teldera.FengRuiNong.ui.me.SwapFragment;
import com.teldera.FengRuiNong.ui.me.TaskFilterActivity;
import com.teldera.FengRuiNong.ui.me.TaskReplyActivity;
import com.teldera.FengRuiNong.ui.me.UserEditActivity;
import com.teldera.FengRuiNong.ui.other.AdActivity;
import com.teldera.FengRuiNong.ui.other.ArticleWebActivity;
import com.teldera.FengRuiNong.ui.other.BackPwdActivity;
import com.teldera.FengRuiNong.ui.other.GuideActivity;
import com.teldera.FengRuiNong.ui.other.RegOrLogActivity;
import com.teldera.FengRuiNong.ui.other.StartActivity;
import com.teldera.FengRuiNong.ui.publicc.ArticleFragment;
import com.teldera.FengRuiNong.ui.publicc.EditContentActivity;
import com.teldera.FengRuiNong.ui.publicc.UserListActivity;
import com.teldera.FengRuiNong.ui.school.ArticleListActivity;
import com.teldera.FengRuiNong.ui.school.ArticleSelectActivity;
import com.teldera.FengRuiNong.ui.school.CreateLiveActivity;
import com.teldera.FengRuiNong.ui.school.CreateTrainActivity;
import com.teldera.FengRuiNong.ui.school.LiveActivity;
import com.teldera.FengRuiNong.ui.school.LookLiveActivity;
import com.teldera.FengRuiNong.ui.school.TrainSelectActivity;
import com.teldera.FengRuiNong.ui.school.VideoPalyActivity;
import com.teldera.FengRuiNong.ui.school.VideoRecActivity;
import com.teldera.FengRuiNong.ui.school.VideoSelectActivity;
import com.teldera.FengRuiNong.ui.yicun.CircleCommentActivity;
import com.teldera.FengRuiNong.ui.yicun.CircleSelectLookActivity;
import com.teldera.FengRuiNong.ui.yicun.CircleVideoActivity;
import com.teldera.FengRuiNong.ui.yicun.DiaryAddActivity;
import com.teldera.FengRuiNong.ui.yicun.DiaryInfoActivity;
import com.teldera.FengRuiNong.ui.yicun.DiaryListActivity;
import com.teldera.FengRuiNong.ui.yicun.EditCircleActivity;
import com.teldera.FengRuiNong.ui.yicun.EmailsActivity;
import com.teldera.FengRuiNong.ui.yicun.HelpAddActivity;
import com.teldera.FengRuiNong.ui.yicun.HelpListActivity;
import com.teldera.FengRuiNong.ui.yicun.HelpMemberListActivity;
import com.teldera.FengRuiNong.ui.yicun.HelpProjectListActivity;
import com.teldera.FengRuiNong.ui.yicun.PartyBranchActivity;
import com.teldera.FengRuiNong.ui.yicun.PetitionAndDemandsActivity;
import com.teldera.FengRuiNong.ui.yicun.PetitionAndDemandsInfoActivity;
import com.teldera.FengRuiNong.ui.yicun.PetitionOrDemandsEditActivity;
import com.teldera.FengRuiNong.ui.yicun.PovertyTargetActivity;
import com.teldera.FengRuiNong.ui.yicun.PovertyTargetInfoActivity;
import com.teldera.FengRuiNong.ui.yicun.PovertyTeamActivity;
import com.teldera.FengRuiNong.ui.yicun.SecretaryEmailActivity;
import com.teldera.FengRuiNong.ui.yicun.SelectReceiveActivity;
import com.teldera.FengRuiNong.ui.yicun.ServiceCounterInfoActivity;
import com.teldera.FengRuiNong.ui.yicun.TaskCcUserActivity;
import com.teldera.FengRuiNong.ui.yicun.TaskPublishActivity;
import com.teldera.FengRuiNong.ui.yicun.TaskPublishInfoActivity;
import com.teldera.FengRuiNong.ui.yicun.TaskPublishListActivity;
import com.teldera.FengRuiNong.ui.yicun.TaskReceiveUserActivity;
import com.teldera.FengRuiNong.ui.yicun.TaskSelectCcActivity;
import com.teldera.FengRuiNong.ui.yicun.VillageCommitteeActivity;
import com.teldera.FengRuiNong.ui.yicun.VillageInfoActivity;
import com.teldera.FengRuiNong.ui.yicun.VillageListActivity;
import com.teldera.FengRuiNong.ui.yicun.VisitAddActivity;
import com.teldera.FengRuiNong.ui.yicun.VisitInfoActivity;
import com.teldera.FengRuiNong.ui.yicun.VisitListActivity;
import com.teldera.FengRuiNong.ui.yicun.YiCunArticleListActivity;
import com.hyphenate.easeui.modules.chat.EaseChatInputMenu;
import com.hyphenate.easeui.modules.chat.EaseChatLayout;
import com.hyphenate.easeui.modules.chat.EaseChatPrimaryMenu;
import com.hyphenate.easeui.modules.chat.presenter.EaseHandleMessagePresenterImpl;
import com.hyphenate.easeui.modules.conversation.delegate.EaseConversationDelegate;
import com.hyphenate.easeui.ui.EaseBaiduMapActivity;
import com.hyphenate.easeui.ui.EaseShowBigImageActivity;
import com.hyphenate.easeui.ui.EaseShowLocalVideoActivity;
import com.hyphenate.easeui.ui.EaseShowNormalFileActivity;
import com.hyphenate.easeui.ui.EaseShowVideoActivity;
import com.hyphenate.easeui.utils.EaseUserUtils;

/**
 * Has no fields and only the implicit no-argument constructor, so every instance behaves the same
 * and the methods share nothing.
 */
public class Page {

    /**
     * Constructs all twelve classes imported from ui.main. It also constructs MainFragment from
     * this package and ArticleFragment from ui.publicc, so the grouping does not strictly follow
     * packages.
     */
    public void main(){

        // Calling new on an Activity or Fragment runs only its constructor and field initializers.
        // The object gets no Context and none of its lifecycle callbacks, so its onCreate or
        // onCreateView is never reached from here.
        new MainFragment();

        new PolicyActivity();

        new ArticleFragment();

        new ExpertIndexActivity();
        new ExpertListActivity();
        new ExpertInfoActivity();
        new ExpertSwapActivity();

        new ServiceActivity();

        // The rent map and rent list screens each appear as an activity and a fragment. Renaming
        // or removing either half breaks this method.
        new RentMapActivity();
        new RentMapFragment();

        new RentEditActivity();
        new RentInfoActivity();
        new RentListActivity();
        new RentListFragment();
    }

    /**
     * Constructs every class imported from ui.me except SwapFragment, which is built in chat()
     * instead.
     */
    public void me(){

        // Each call passes no arguments, so every class here needs an accessible no-argument
        // constructor. Giving one of them a required parameter breaks compilation here until the
        // call is changed to match.
        new MessageListActivity();

        new FeedBackActivity();

        new ExtPlantingActivity();
        new ExtBreedingActivity();
        new ExtMachineActivity();
        new ExtOtherActivity();
        new ExtAssetsActivity();
        new MySwapActivity();
        new MyCollectActivity();
        new MyFlowActivity();

        new RecTaskListActivity();
        new TaskReplyActivity();
        new RecTaskInfoActivity();
        new TaskFilterActivity();
        new CcUserActivity();

        new SelectVillageActivity();

        new SetingActivity();
        new UserEditActivity();
        new ApplyActivity();
        new CertificationActivity();
        new ApplyLiverActivity();

        new SingleVideoPlayActivity();

        new IntegralRecordActivity();
        new InviteUserActivity();
    }
    /**
     * Constructs every class imported from ui.yicun, 35 in all, with no arguments.
     */
    public void yicun(){


        new CircleVideoActivity();
        new CircleCommentActivity();
        new PetitionAndDemandsActivity();
        new PetitionOrDemandsEditActivity();
        new PetitionAndDemandsInfoActivity();

        new PartyBranchActivity();
        new VillageCommitteeActivity();
        new PovertyTeamActivity();
        new PovertyTargetActivity();
        new PovertyTargetInfoActivity();
        new SecretaryEmailActivity();
        new YiCunArticleListActivity();
        new ServiceCounterInfoActivity();
        new EditCircleActivity();
        new CircleSelectLookActivity();

        new HelpAddActivity();
        new HelpListActivity();
        new HelpMemberListActivity();
        new HelpProjectListActivity();

        new DiaryAddActivity();
        new DiaryListActivity();
        new DiaryInfoActivity();

        new EmailsActivity();
        new VillageListActivity();
        new VillageInfoActivity();

        new VisitInfoActivity();
        new VisitAddActivity();
        new VisitListActivity();

        new TaskPublishListActivity();
        new TaskReceiveUserActivity();
        new TaskPublishInfoActivity();
        new TaskCcUserActivity();
        new TaskPublishActivity();
        new SelectReceiveActivity();
        new TaskSelectCcActivity();
    }

    /**
     * Mixes four sources: every class imported from ui.chat and ui.chat.im, eleven classes from
     * com.hyphenate.easeui, and SwapFragment from ui.me.
     */
    public void chat(){


        new SwapFragment();
        // These library constructors take parameters, and null is passed for each one. The call
        // therefore fixes only their parameter lists, and what happens at run time depends on how
        // each constructor treats null.
        new EaseConversationDelegate(null,null);
        new EaseChatLayout(null);
        new EaseHandleMessagePresenterImpl();
        new EaseChatPrimaryMenu(null);
        new EaseChatInputMenu(null);
        // EaseUserUtils is constructed like the screens, so it too needs an accessible no-argument
        // constructor.
        new EaseUserUtils();




        new FriendInfoActivity();
        new AddFriendActivity();
        new SelectAddressActivity();

        new ChatActivity();
        new ChatFragment();
        new ContactsActivity();
        new MyGroupActivity();
        new NewFirendActivity();

        new FriendSelectActivity();
        new GroupMemberSearch();

        new DelMemberActivity();
        new AddMemberActivity();
        new EditGroupActivity();
        new GroupInfoActivity();


        new ChatVideoCallActivity();
        new ChatVoiceCallActivity();

        // These five easeui activities come from the library rather than this app. A library
        // change that renames or hides one of them, or drops its no-argument constructor, shows up
        // as a compile error in this method.
        new EaseShowBigImageActivity();
        new EaseShowVideoActivity();
        new EaseShowLocalVideoActivity();

        new EaseBaiduMapActivity();
        new EaseShowNormalFileActivity();
    }

    /**
     * Constructs all ten classes imported from ui.school with no arguments.
     */
    public void school(){

        new ArticleListActivity();
        new ArticleSelectActivity();

        new CreateLiveActivity();
        new LiveActivity();
        new CreateTrainActivity();
        new TrainSelectActivity();
        new LookLiveActivity();

        new VideoPalyActivity();
        new VideoSelectActivity();
        new VideoRecActivity();
    }

    /**
     * Constructs all six classes imported from ui.other. It also builds UserListActivity and
     * EditContentActivity from ui.publicc, whose other class, ArticleFragment, is built in main().
     */
    public void other(){

        new UserListActivity();

        new GuideActivity();
        new StartActivity();
        new AdActivity();
        new BackPwdActivity();

        new ArticleWebActivity();
        new RegOrLogActivity();
        new EditContentActivity();

    }
}
