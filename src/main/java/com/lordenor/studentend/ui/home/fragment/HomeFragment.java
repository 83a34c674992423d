/*
 * Drives the student home screen: profile header, unread-message dot, the task panel for the
 * selected subject, and a paged class list split into in-progress and finished tabs. Requests go
 * through the injected presenter, which answers through the HomeIView callbacks. Each success
 * callback switches on the response code: it updates views on success, shows a toast on error, and
 * redirects to login when the session has expired. Class paging state lives in PageInfo and the
 * type string, which the tab listener, pull-to-refresh, load-more and the list callback all share.
 * initView already calls the presenter, so setUpDagger must run before it. initData attaches
 * listeners to views and the adapter created in initView.
 */
package com.lordenor.studentend.ui.home.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.tabs.TabLayout;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.BaseFragment;
import com.lordenor.studentend.constant.WebCode;
import com.lordenor.studentend.di.compont.DaggerHomeComponent;
import com.lordenor.studentend.di.modules.HomeModules;
import com.lordenor.studentend.ui.correct.activity.CorrectActivity;
import com.lordenor.studentend.ui.home.contract.HomeContract;
import com.lordenor.studentend.ui.home.entity.SingelStudentResult;
import com.lordenor.studentend.ui.home.entity.SubjectEntity;
import com.lordenor.studentend.ui.home.entity.TaskEntity;
import com.lordenor.studentend.ui.home.presenter.HomeP;
import com.lordenor.studentend.ui.learn.adapter.ClassAdapter;
import com.lordenor.studentend.ui.learn.entity.HistoryClassBean;
import com.lordenor.studentend.ui.learn.entity.HistoryClassEntity;
import com.lordenor.studentend.ui.live.activity.LiveDetailActivity;
import com.lordenor.studentend.ui.live.entity.TabEntity;
import com.lordenor.studentend.ui.login.activity.LoginActivity;
import com.lordenor.studentend.ui.message.activity.MessageActivity;
import com.lordenor.studentend.ui.message.entity.CountResult;
import com.lordenor.studentend.ui.myclass.activity.ClassListActivity;
import com.lordenor.studentend.ui.myclass.activity.ClassVideoActivity;
import com.lordenor.studentend.ui.myclass.activity.EndClassActivity;
import com.lordenor.studentend.utils.DateUtils;
import com.lordenor.studentend.utils.SPUtils;
import com.lordenor.studentend.utils.push.MessageEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HomeP> implements HomeContract.HomeIView, View.OnClickListener {
    private TextView tv_userName, tv_number, tv_lesson_num, tv_correct_num, tv_live_num;
    private CircleImageView avatar;
    private TabLayout tab_subject;
    private CommonTabLayout tab_class;
    private RecyclerView recyclerView;
    private ImageView message;
    private View point;
    /**
     * Holds the next class page to request; refresh resets it to 1 and each successful list
     * response advances it.
     */
    private PageInfo pageInfo;
    private ClassAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * token stays null until initData reads it. pageSize goes out as "10", and getClassSuccess
     * uses the same 10 to detect the last page, so both must change together.
     */
    private String token, subjectId, pageSize = "10";
    private List<HistoryClassBean> mList;
    /**
     * Titles of the two class tabs. Index 0 maps to type "1" and index 1 to type "2" in the tab
     * listener.
     */
    private String[] titleEntity = {"在读", "已结课"};
    private ArrayList<CustomTabEntity> tabData = new ArrayList<>();
    /**
     * List type sent with each class request; the item click listener also reads it to choose the
     * destination screen.
     */
    private String type = "1";
    private LinearLayout ll_lesson, ll_correct, ll_live, ll_task, ll_empty;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_home, null);
    }

    @Override
    public void initView(View rootView) {
        // Paired with the unregister in onDestroyView. EventBus throws if the same object
        // registers twice without unregistering in between.
        EventBus.getDefault().register(this);
        point = rootView.findViewById(R.id.point_p);
        message = rootView.findViewById(R.id.iv_tip);
        tv_userName = rootView.findViewById(R.id.tv_userName);
        tv_number = rootView.findViewById(R.id.tv_number);
        tv_lesson_num = rootView.findViewById(R.id.tv_lesson_num);
        tv_correct_num = rootView.findViewById(R.id.tv_correct_num);
        tv_live_num = rootView.findViewById(R.id.tv_live_num);
        ll_lesson = rootView.findViewById(R.id.ll_lesson);
        ll_correct = rootView.findViewById(R.id.ll_correct);
        ll_live = rootView.findViewById(R.id.ll_live);
        ll_task = rootView.findViewById(R.id.ll_task);
        ll_empty = rootView.findViewById(R.id.ll_empty);
        avatar = rootView.findViewById(R.id.avatar);
        tab_subject = rootView.findViewById(R.id.subject_tab);
        tab_class = rootView.findViewById(R.id.class_tab);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        swipeRefreshLayout = rootView.findViewById(R.id.swp);

        // onClick is empty, so these rows do nothing until getTaskSuccess replaces each listener
        // with one bound to the current task.
        ll_lesson.setOnClickListener(this);
        ll_correct.setOnClickListener(this);
        ll_live.setOnClickListener(this);

        pageInfo = new PageInfo();
        mList = new ArrayList<>();
        adapter = new ClassAdapter(R.layout.item_history_class);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        for (int i = 0; i < titleEntity.length; i++) {
            tabData.add(new TabEntity(titleEntity[i]));
        }
        mList = new ArrayList<>();

        tab_class.setTabData(tabData);
        tab_class.setCurrentTab(0);

        // Loads the first class page. loadMore reads the token from SPUtils itself, because the
        // token field is only set later in initData.
        refresh(type);

    }

    @Override
    public void setUpDagger() {
        // Builds the injection graph with this fragment as the view; every Presenter call in this
        // class depends on it.
        DaggerHomeComponent.builder().homeModules(new HomeModules(this)).build().Inject(this);
    }

    @Override
    public void initData() {
        // Stored for later calls; the pull-to-refresh and re-show paths read it again before use.
        token = SPUtils.getSPUtils().getToken();
        Presenter.getCount(token);
        Presenter.getSingle(token);
        // No task request is made here; getSubjectSuccess issues the first one once the subjects
        // arrive, because getTask needs a subjectId.
        Presenter.getSubjectId(token);
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, MessageActivity.class);
                startActivity(intent);
            }
        });

        tab_class.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Tab 0 maps to type "1" and any other tab to "2"; refresh then restarts paging at
                // page 1 for that type.
                if (i == 0) {
                    type = "1";
                } else {
                    type = "2";
                }
                refresh( type);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Picks the destination from the current type: the class list screen for "1", the
                // finished class screen otherwise. Both receive the tapped item's id as classId.
                if (type.equals("1")) {
                    Intent intent = new Intent(mActivity, ClassListActivity.class);
                    intent.putExtra("classId", adapter.getData().get(i).getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, EndClassActivity.class);
                    intent.putExtra("classId", adapter.getData().get(i).getId());
                    startActivity(intent);
                }
            }
        });
        // Fires when the list reaches its end. loadMore asks for the page that pageInfo holds,
        // which the last successful response advanced.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore(type);
            }
        }, recyclerView);
        adapter.setEnableLoadMore(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reads the token again in case it changed, then reloads tasks for the last
                // selected subject and the first class page. Profile and subjects are not
                // reloaded.
                token = SPUtils.getSPUtils().getToken();
                Presenter.getTask(token, subjectId);
                refresh( type);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Acts only when the fragment is shown again and marked visible to the user. It reloads
        // the profile, tasks and the first class page, but not the subject tabs.
        if (!hidden && getUserVisibleHint()) {
            token = SPUtils.getSPUtils().getToken();
            Presenter.getSingle(token);
            Presenter.getTask(token, subjectId);
            refresh(type);
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void getSingleSuccess(SingelStudentResult result) {
        // Integer.parseInt throws NumberFormatException on a null or non-numeric code. Codes other
        // than the three WebCode cases fall through and do nothing.
        switch (Integer.parseInt(result.code)) {
            case WebCode.SUCCESS:
                tv_userName.setText(result.getData().getName());
                tv_number.setText(result.getData().getLearningCurrencyCount());
                // Caches the profile in SPUtils. The getters give "" for a missing name or phone
                // and "0" for the count, so missing values overwrite earlier ones.
                SPUtils.getSPUtils().setStudentId(result.getData().getId());
                SPUtils.getSPUtils().setName(result.getData().getName());
                SPUtils.getSPUtils().setPhone(result.getData().getPhone());
                SPUtils.getSPUtils().setMark(result.getData().getLearningCurrencyCount());
                // Unlike the other fields, an empty photo leaves the previously stored photo in
                // place.
                if (!TextUtils.isEmpty(result.getData().getPhoto())) {
                    SPUtils.getSPUtils().setPhoto(result.getData().getPhoto());
                }
                // Shows the hander mipmap while loading; dontAnimate skips Glide's transition into
                // the circular view.
                Glide.with(mActivity)
                        .load(result.getData().getPhoto())
                        .apply(new RequestOptions().placeholder(R.mipmap.hander).dontAnimate())
                        .into(avatar);
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(result.msg);
                break;
            case WebCode.OUT_LOGIN:
                // Skips when the activity is already finishing, for example because another
                // response already redirected to login. This way, parallel expired-session replies
                // open only one login screen.
                if (mActivity.isFinishing()) {
                    break;
                }
                ToastUtils.showShort(result.msg);
                startActivity(new Intent(mActivity, LoginActivity.class));
                mActivity.finish();
                break;
        }

    }

    @Override
    public void getSingleError(String msg) {

    }

    @Override
    public void getClassSuccess(HistoryClassEntity entity) {
        // Stops the spinner before the switch so it clears for every response code, not just
        // success.
        swipeRefreshLayout.setRefreshing(false);
        switch (Integer.parseInt(entity.code)) {
            case WebCode.SUCCESS:
                // mList now holds only this page, not the whole list.
                mList = entity.getData().getList();
                // pageInfo still points at the page just requested. Page 1 replaces the adapter
                // data; later pages are appended.
                if (pageInfo.isFirstPage()) {
                    adapter.setNewData(mList);
                } else {
                    adapter.addData(mList);
                }
                // A short page ends paging. With pageSize 10, a reply of 7 items calls loadMoreEnd
                // and no further page is requested. Exactly 10 keeps load-more open, so a total of
                // 20 ends only when page 3 returns 0 items.
                if (mList.size() < 10) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                // For example, after page 1 loads, the next loadMore asks for page 2. Error codes
                // do not advance the page.
                pageInfo.nextPage();
                adapter.setEmptyView(R.layout.item_list_empty, recyclerView);
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(entity.msg);
                break;
            case WebCode.OUT_LOGIN:
                if (mActivity.isFinishing()) {
                    break;
                }
                ToastUtils.showShort(entity.msg);
                startActivity(new Intent(mActivity, LoginActivity.class));
                mActivity.finish();
                break;
        }
    }

    @Override
    public void getClassError(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        // Marks load-more as failed; pageInfo is not advanced, so the next attempt requests the
        // same page.
        adapter.loadMoreFail();
    }

    @Override
    public void getSubjectSuccess(SubjectEntity entity) {
        swipeRefreshLayout.setRefreshing(false);
        switch (Integer.parseInt(entity.code)) {
            case WebCode.SUCCESS:
                // With a null or empty list, no tabs are added and no task request is made, so
                // subjectId stays null.
                if (entity.getData() != null && !entity.getData().isEmpty()) {
                    for (int i = 0; i < entity.getData().size(); i++) {
                        tab_subject.addTab(tab_subject.newTab().setText(entity.getData().get(i).getName()));
                    }
                    // The listener is attached after the tabs are added, so selecting the first
                    // tab while adding fires no callback. That is why the first subject's tasks
                    // are requested explicitly here.
                    subjectId = entity.getData().get(0).getSubjectId();
                    Presenter.getTask(token, subjectId);
                    tab_subject.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            // Maps the tab position back to the list captured from this response;
                            // positions match because tabs were added in list order.
                            subjectId = entity.getData().get(tab.getPosition()).getSubjectId();
                            Presenter.getTask(token, subjectId);
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });
                }
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(entity.msg);
                break;
            case WebCode.OUT_LOGIN:
                if (mActivity.isFinishing()) {
                    break;
                }
                ToastUtils.showShort(entity.msg);
                startActivity(new Intent(mActivity, LoginActivity.class));
                mActivity.finish();
                break;
        }
    }

    @Override
    public void getSubjectError(String msg) {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getTaskSuccess(TaskEntity entity) {
        swipeRefreshLayout.setRefreshing(false);

        switch (Integer.parseInt(entity.code)) {
            case WebCode.SUCCESS:
                TaskEntity.TaskData.TaskLesson lesson = entity.getData().getMicLesson();//微课
                TaskEntity.TaskData.TaskCorrect correct = entity.getData().getCorrect();
                TaskEntity.TaskData.TaskLive live = entity.getData().getLive();
                // Any successful response shows the task panel and hides the empty view, even when
                // all three parts are null.
                ll_empty.setVisibility(View.GONE);
                ll_task.setVisibility(View.VISIBLE);
                // Each kind's click listener is replaced on every response, so a tap uses the
                // latest task. A missing kind hides its label and shows a no-task toast on tap.
                if (lesson != null) {
                    // For example, sortNo "3" shows 第3讲.
                    tv_lesson_num.setText("第" + lesson.getSortNo() + "讲");
                    tv_lesson_num.setVisibility(View.VISIBLE);
                    ll_lesson.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mActivity, ClassVideoActivity.class);
                            // For example, sortNo "3" with content "Fractions" gives the title
                            // "第3讲 Fractions".
                            intent.putExtra("title", "第" + lesson.getSortNo() + "讲 " + lesson.getContent());
                            intent.putExtra("lessonId", lesson.getLessonId());
                            intent.putExtra("classId", lesson.getClassId());
                            startActivity(intent);
                        }
                    });
                } else {
                    tv_lesson_num.setVisibility(View.INVISIBLE);
                    ll_lesson.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ToastUtils.showShort("暂无任务");
                        }
                    });
                }
                if (correct != null) {
                    tv_correct_num.setText("第" + correct.getSortNum() + "讲");
                    tv_correct_num.setVisibility(View.VISIBLE);
                    ll_correct.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mActivity, CorrectActivity.class);
                            intent.putExtra("lessonId", correct.getLessonId());
                            intent.putExtra("classId", correct.getClassId());
                            startActivity(intent);
                        }
                    });
                } else {
                    tv_correct_num.setVisibility(View.INVISIBLE);
                    ll_correct.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ToastUtils.showShort("暂无任务");
                        }
                    });
                }
                if (live != null) {
                    // The row label shows only the start date from DateUtils; the full time range
                    // is built on click.
                    tv_live_num.setText(DateUtils.getInstance().getDate(live.getStartTime()));
                    tv_live_num.setVisibility(View.VISIBLE);
                    ll_live.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mActivity, LiveDetailActivity.class);
                            intent.putExtra("roomId", live.getRoomId());
                            intent.putExtra("studentCode", live.getStudentCode());
                            intent.putExtra("teacherName", live.getTeacherName());
                            intent.putExtra("type", live.getType());
                            intent.putExtra("liveState", live.getLiveState());
                            // Joins, in order: start date, day, start time, "~" and end time.
                            // Every part except day comes from DateUtils.
                            intent.putExtra("liveTime", DateUtils.getInstance().getDate(live.getStartTime()) + " " + live.getDay() + " " + DateUtils.getInstance().getTime(live.getStartTime()) + "~" + DateUtils.getInstance().getTime(live.getEndTime()));
                            startActivity(intent);
                        }
                    });
                } else {
                    tv_live_num.setVisibility(View.INVISIBLE);
                    ll_live.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ToastUtils.showShort("暂无任务");
                        }
                    });
                }

                break;
            case WebCode.ERROR:
                ToastUtils.showShort(entity.msg);
                break;
            case WebCode.OUT_LOGIN:
                if (mActivity.isFinishing()) {
                    break;
                }
                ToastUtils.showShort(entity.msg);
                startActivity(new Intent(mActivity, LoginActivity.class));
                mActivity.finish();
                break;
        }
    }

    @Override
    public void getTaskError(String msg) {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getCountSuccess(CountResult result) {
        // Any value of data above zero shows the dot; zero or below hides it.
        if (result.data > 0) {
            point.setVisibility(View.VISIBLE);
        } else {
            point.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCountError(String msg) {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Requests the page pageInfo currently holds. The token is read from SPUtils, not the field,
     * so this works before initData runs.
     */
    private void loadMore(String type) {
        Presenter.getClassList(SPUtils.getSPUtils().getToken(), String.valueOf(pageInfo.getPage()), pageSize, type);
    }

    /**
     * Turns load-more off so no later page is requested while paging restarts at page 1.
     * getClassSuccess then sees isFirstPage and replaces the list instead of appending.
     */
    private void refresh( String type) {
        adapter.setEnableLoadMore(false);
        pageInfo.reset();
        loadMore( type);
    }

    /**
     * Tracks the 1-based class page. isFirstPage is true only between reset and the next
     * successful response.
     */
    static class PageInfo {
        int page = 1;

        public int getPage() {
            return page;
        }

        void nextPage() {
            page++;
        }

        void reset() {
            page = 1;
        }

        boolean isFirstPage() {
            return page == 1;
        }
    }


    /**
     * Any pushed MessageEvent re-queries the unread count on the main thread, using the token
     * field stored by initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusReceive(MessageEvent event) {
        Presenter.getCount(token);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the message dot each time the fragment resumes, for example after returning
        // from the message screen.
        Presenter.getCount(token);
    }

    @Override
    public void onDestroyView() {
        // Matches the register in initView, so events stop reaching views that are being
        // destroyed.
        EventBus.getDefault().unregister(this);//反注册EventBus
        super.onDestroyView();
    }
}
