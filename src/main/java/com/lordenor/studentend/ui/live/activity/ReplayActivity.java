/*
 * Shows a paged list of playback entries between a start and an end date, and opens a chosen entry
 * in the playback room. The two date text views drive every request. initData fills them with a
 * window from 30 days ago to today. The popup date picker replaces one of them after checking that
 * start is not after end. getData reads both dates with currentPage and pageSize and asks the
 * presenter for that page. ReplaySuccess rebuilds or extends mList, keeping only entries whose
 * live state is "3". initView binds the views that initListener and initData use, so it has to run
 * before them.
 */
package com.lordenor.studentend.ui.live.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baijiayun.videoplayer.ui.playback.PBRoomUI;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.BaseActivity;
import com.lordenor.studentend.bean.BaseResult;
import com.lordenor.studentend.constant.WebCode;
import com.lordenor.studentend.di.compont.DaggerReplayComponent;
import com.lordenor.studentend.di.modules.ReplayModules;
import com.lordenor.studentend.ui.live.adapter.ReplayAdapter;
import com.lordenor.studentend.ui.live.contract.ReplayContract;
import com.lordenor.studentend.ui.live.entity.ReplayEntity;
import com.lordenor.studentend.ui.live.presenter.ReplayPresenter;
import com.lordenor.studentend.ui.login.activity.LoginActivity;
import com.lordenor.studentend.utils.MyDateUtils;
import com.lordenor.studentend.utils.SPUtils;
import com.zyyoona7.picker.DatePickerView;
import com.zyyoona7.picker.ex.DayWheelView;
import com.zyyoona7.picker.ex.MonthWheelView;
import com.zyyoona7.picker.ex.YearWheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ReplayActivity extends BaseActivity<ReplayPresenter> implements ReplayContract.ReplayIView,View.OnClickListener {

    private ImageView back;
    private LinearLayout mLiveLl;
    private RecyclerView mRecyclerViewReplay;
    private SwipeRefreshLayout live_Replay;
    private ReplayAdapter mReplayAdapter;
    /**
     * The adapter is built on this same list, so changes here show up in the rows. ReplaySuccess
     * clears it for page 1 and appends later pages. The row index from a click, and the position
     * passed back to GoReplaySuccess, both index into it.
     */
    private ArrayList<ReplayEntity.DataBean.ListBean> mList = new ArrayList<>();
    private int currentIndex = 0;
    /**
     * The page number getData sends, starting at 1. Refresh and a newly confirmed date reset it to
     * 1, load-more raises it, and ReplayError lowers it again when a later page fails.
     */
    private int currentPage;
    private int pageSize;
    /**
     * Year-only pickers, built on the first call to StartTimePicker or StopTimePicker and reused
     * on later calls.
     */
    private TimePickerView Start;
    private TimePickerView Stop;
    private PopupWindow datePickerPopView;// 日期选择器
    private DatePickerView datePickerView;// 年月日
    private TextView mStartTime;
    private TextView mStopTime;
    /**
     * Kept as a field because its click listener is set again on every show. That way it uses the
     * timeType of the date field that was last tapped.
     */
    private TextView datePickerVonfirm;

    @Override
    public int layoutId() {
        return R.layout.activity_replay;
    }

    @Override
    public void initView() {
        // Paging starts at page 1 with 10 rows per request.
        currentPage = 1;
        pageSize = 10;
        back = findViewById(R.id.back);
        mRecyclerViewReplay = findViewById(R.id.recyclerViewReplay);
        mStartTime = findViewById(R.id.start_time);
        mStopTime = findViewById(R.id.stop_time);
        live_Replay = findViewById(R.id.live_Replay);
        mLiveLl = findViewById(R.id.mLiveLl);
        mRecyclerViewReplay.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mReplayAdapter = new ReplayAdapter(R.layout.item_replay, mList);//p:布局   数据源
        mRecyclerViewReplay.setAdapter(mReplayAdapter);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        mStartTime.setOnClickListener(this);
        mStopTime.setOnClickListener(this);

        // The adapter reports taps on child views inside a row, with i as the row's index in
        // mList.
        mReplayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                    switch (view.getId()) {
                        case R.id.btn_replay:
                            // Attendance is checked first; GoReplaySuccess then enters the
                            // playback of the row at this index in mList.
                            Presenter.GoReplay(SPUtils.getSPUtils().getToken(), SPUtils.getSPUtils().getStudentId(), mList.get(i).getRoomId(), i);
                            break;
                    }
                }
            });

        //RecyclerView刷新
        live_Replay.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes ReplaySuccess clear mList before it adds the fresh
                // rows.
                currentPage = 1;
                getData();
            }
        });

        //RecyclerView上拉加载
        mReplayAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page. ReplaySuccess appends it, and ReplayError takes the
                // increment back if the request fails.
                currentPage += 1;
                getData();
            }
        }, mRecyclerViewReplay);
        mReplayAdapter.setEnableLoadMore(true);
    }

    @Override
    public void initData() {
        //得到今天日期
        SimpleDateFormat todayFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Both dates use the yyyy-MM-dd pattern, the same pattern the picker's confirm handler
        // parses back.
        String today = TimeUtils.getNowString(todayFormat);
        //设置结束时间为现在时间
        mStopTime.setText(today);

        //得到30天前的日期
        SimpleDateFormat startFormat = new SimpleDateFormat("yyyy-MM-dd");
        // A shift of -30 in units of a day gives the date 30 days before now, so the first load
        // covers a 30-day window ending today.
        String thirtyDaysAgo = TimeUtils.getStringByNow(-30, startFormat, TimeConstants.DAY);
        //设置起始时间为30天前
        mStartTime.setText(thirtyDaysAgo);

        //请求网络数据
        getData();
    }

    //网络请求
    private void getData() {
        String token = SPUtils.getSPUtils().getToken();
        // The dates are read back from the text views, so the request always matches what the
        // screen shows.
        String startDate = mStartTime.getText().toString();
        String endDate = mStopTime.getText().toString();

        // If either date is empty, no request is sent and only a toast appears. The page number
        // stays unchanged.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)){
            Presenter.getReplay(token, startDate, endDate, 2, currentPage, pageSize);
        }else {
            ToastUtils.showShort("请您选择时间");
        }
    }

    @Override
    public void setUpDagger() {
        // Builds the component around this view through ReplayModules. Inject then fills the
        // presenter before any request is made.
        DaggerReplayComponent
                .builder()
                .replayModules(new ReplayModules(this))
                .build()
                .Inject(this);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    //回看列表
    @Override
    public void ReplaySuccess(ReplayEntity data) {
        // Both the pull-to-refresh spinner and the load-more footer are stopped before the code is
        // checked, so neither keeps spinning on an error code.
        live_Replay.setRefreshing(false);
        mReplayAdapter.loadMoreComplete();

        // The string code is parsed to an int and matched against the WebCode constants. A code
        // matching none of them changes nothing further.
        switch (Integer.parseInt(data.code)) {
            case WebCode.SUCCESS:
                // Page 1 replaces the list, while later pages append to it.
                if (currentPage == 1) {
                    mList.clear();
                }
                if (data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
                    for (ReplayEntity.DataBean.ListBean chk :data.getData().getList()){
                        // Only entries whose live state is "3" are kept. For example, a page of 10
                        // rows with 4 rows in state "3" adds 4, so one page can add fewer than
                        // pageSize rows, or none at all.
                        if (chk.getLiveState().equals("3")){
                            mList.add(chk);
                        }
                    }
                }
                // The adapter gets back the same mList it already holds, which redraws every row.
                mReplayAdapter.setNewData(mList);
                // When the server marks the last page, the footer stops asking for more.
                if (data.getData() != null && data.getData().isIsLastPage()) {
                    mReplayAdapter.loadMoreEnd();
                }
                // The empty layout appears when no row survived, for example when every row on
                // page 1 had a state other than "3".
                if (mReplayAdapter.getData().size() <= 0) {
                    mReplayAdapter.setEmptyView(R.layout.live_list_empty, mRecyclerViewReplay);
                }
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(data.msg);
                break;
            // The logout code sends the user to the login screen and closes this one.
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(data.msg);
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void ReplayError(String mag) {
        // The spinner stops. A failed load-more takes its page back, so a tap on the footer asks
        // for the same page again.
        live_Replay.setRefreshing(false);
        if (currentPage > 1) {
            currentPage -= 1;
            mReplayAdapter.loadMoreFail();
        }
    }

    //回看列表_跳转
    @Override
    public void GoReplaySuccess(BaseResult data, int position) {
        switch (Integer.parseInt(data.code)) {
            case WebCode.SUCCESS:
                // The position from the click picks the row in mList. That row's room id, token
                // and session id are passed to the playback room.
                PBRoomUI.enterPBRoom(mContext, mList.get(position).getRoomId(), mList.get(position).getToken().toString(), mList.get(position).getSessionId().toString(), null);
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(data.msg);
                break;
            // Same logout handling as ReplaySuccess.
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(data.msg);
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void GoReplayError(String mag) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.start_time:
                // Any open popup is dismissed first, then shown again with 0 for the start date or
                // 1 for the end date.
                hideDatePickerPopView();
                showDatePickerPopView(0);
                break;
            case R.id.stop_time:
                hideDatePickerPopView();
                showDatePickerPopView(1);
                break;
        }
    }

    /**
     * Does nothing if the popup has never been created.
     */
    public void hideDatePickerPopView() {
        if (datePickerPopView != null) {
            datePickerPopView.dismiss();
        }
    }

    /**
     * @param timeType 0:开始日期的日期选择器 1：结束日期的日期选择器
     */
    private void showDatePickerPopView(int timeType) {
        try {
            // The popup and its wheels are built only on the first call. Later calls just show it
            // again and rebind the confirm button.
            if (datePickerPopView == null) {
                View pop = LayoutInflater.from(this).inflate(R.layout.pop_datepicker_view, null, false);
                // Spans the full width and wraps its content height. The constructor's focusable
                // flag is then overridden by setFocusable(false).
                datePickerPopView = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                datePickerPopView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                datePickerPopView.setFocusable(false);
                datePickerPopView.setTouchable(true);
                datePickerView = pop.findViewById(R.id.date_picker_view);
                TextView datePickerCancel = pop.findViewById(R.id.cancel);
                datePickerVonfirm = pop.findViewById(R.id.confirm);
                //设置文本大小
                datePickerView.setTextSize(24, true);
                datePickerView.setShowLabel(false);//是否显示旁边的文字
                datePickerView.setTextBoundaryMargin(16, true);//文本左右边界间距(dp)
                //分割线
                datePickerView.setShowDivider(true);
                datePickerView.setDividerType(1);
                datePickerView.setDividerColor(Color.parseColor("#9e9e9e"));
                datePickerView.setDividerPaddingForWrap(10,true);
                //滚轮获取设置
                YearWheelView yearWheelView = datePickerView.getYearWv();
                MonthWheelView monthWheelView = datePickerView.getMonthWv();
                DayWheelView dayWheelView = datePickerView.getDayWv();

                // With the side labels turned off, each wheel adds its own unit. The day is padded
                // to two digits, so 5 shows as 05日.
                yearWheelView.setIntegerNeedFormat("%d年");
                monthWheelView.setIntegerNeedFormat("%d月");
                dayWheelView.setIntegerNeedFormat("%02d日");
                //曲线场景
                yearWheelView.setCurvedArcDirection(0);
                yearWheelView.setCurvedArcDirectionFactor(0.65f);
                dayWheelView.setCurvedArcDirection(2);
                //设置曲线场景曲线效果方向弧度因子，代表曲线弧度与圆的相对比例
                dayWheelView.setCurvedArcDirectionFactor(0.65F);

                datePickerCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (datePickerPopView != null) {
                            datePickerPopView.dismiss();
                        }
                    }
                });
            }
            // Shown at the bottom of the window, anchored on the list's container.
            datePickerPopView.showAtLocation(mLiveLl, Gravity.BOTTOM, 0, 0);
            // Set on every show instead of once at creation, so the handler uses this call's
            // timeType. A single listener would keep writing whichever field was tapped first.
            datePickerVonfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (datePickerView != null) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        // A new start date is checked against the current end date. after() is
                        // strict, so a start equal to the end passes, while a start one day later
                        // is rejected.
                        if (timeType == 0) {
                            if (!TextUtils.isEmpty(mStopTime.getText().toString())) {
                                try {
                                    Date dateStopTime = simpleDateFormat.parse(mStopTime.getText().toString());
                                    Date date = simpleDateFormat.parse(datePickerView.getSelectedDate());
                                    if (date.after(dateStopTime)) {//起始日期如果晚于结束日期
                                        ToastUtils.showShort("开始时间不能大于结束时间");
                                        return;
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    return;
                                }
                            }
                            mStartTime.setText(datePickerView.getSelectedDate());
                        } else {
                            // A new end date is rejected when the current start date falls after
                            // it. Equal dates pass here too.
                            if (!TextUtils.isEmpty(mStartTime.getText().toString())) {
                                try {
                                    Date date = simpleDateFormat.parse(mStartTime.getText().toString());
                                    Date dateStopTime = simpleDateFormat.parse(datePickerView.getSelectedDate());
                                    if (date.after(dateStopTime)) {
                                        ToastUtils.showShort("开始时间不能大于结束时间");
                                        return;
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    return;
                                }
                            }
                            mStopTime.setText(datePickerView.getSelectedDate());
                        }
                    }
                    // An accepted date reloads from page 1 so the old rows are cleared. The early
                    // returns above skip both this reload and the dismiss below, which leaves the
                    // popup open for another choice.
                    if (!TextUtils.isEmpty(mStartTime.getText().toString()) && !TextUtils.isEmpty(mStopTime.getText().toString())) {
                        currentPage = 1;
                        getData();
                    }
                    if (datePickerPopView != null) {
                        datePickerPopView.dismiss();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogX.e("showLoadingView", e.toString());
        }
    }

    /**
     * Builds a year-only picker for the start date on the first call, then shows it. A chosen date
     * after the current end date is rejected with a toast. Otherwise the date is written through
     * MyDateUtils.dateToString and getData runs with the current page unchanged.
     */
    private void StartTimePicker() {
        // 时间选择器
        if (Start == null) {
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();//起始时间
            Calendar endDate = Calendar.getInstance();//终止时间
            // The range runs from January 1 twenty years back through today. For a current year Y,
            // that is Y−20-01-01 to today.
            startDate.set(selectedDate.get(Calendar.YEAR) - 20, Calendar.JANUARY, 1);
            endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));


            // 创建时间选择器 用来选择开始时间
            Start = new TimePickerBuilder(ReplayActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    try {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        // The end date is parsed from the text view. A ParseException is only
                        // printed, which leaves the start date unchanged.
                        Date dateStopTime = simpleDateFormat.parse(mStopTime.getText().toString());
                        if (date.after(dateStopTime)) {
                            ToastUtils.showShort("开始时间不能大于结束时间");
                            return;
                        }
                        mStartTime.setText(MyDateUtils.dateToString(date));
                        getData();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            })
                    .setType(new boolean[]{true, false, false, false, false, false})// 只显示年
                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("确认")//确认按钮文字
                    .setSubCalSize(16)//确定和取消文字大小
                    .setTitleText("选择开始时间")//标题文字
                    .setTitleSize(16)//标题文字大小
                    .setContentTextSize(16)
                    .setTitleColor(0xFF333333)//标题文字颜色
                    .setSubmitColor(0xFFFF7474)//确定按钮文字颜色
                    .setCancelColor(0xFFFF7474)//取消按钮文字颜色
                    .setOutSideCancelable(true)// 点击屏幕，点在控件外部范围时，是否取消显示
                    .isCyclic(false)// 是否循环滚动
                    .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                    .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)// 起始终止年月日设定
                    .isCenterLabel(true)
                    .isDialog(false)
                    .build();
            Start.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(Object o) {

                }
            });
        }
        Start.show();
    }

    /**
     * Mirrors StartTimePicker for the end date, with the same twenty-year range and lazy build. A
     * chosen date before the current start date is rejected with a toast. Otherwise the end text
     * is set and getData reloads at the current page.
     */
    private void StopTimePicker() {
        // 时间选择器
        if (Stop == null) {
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();//起始时间
            Calendar endDate = Calendar.getInstance();//终止时间
            startDate.set(selectedDate.get(Calendar.YEAR) - 20, Calendar.JANUARY, 1);
            endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));


            // 创建时间选择器 用来选择结束时间
            Stop = new TimePickerBuilder(ReplayActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    try {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Date dateStopTime = simpleDateFormat.parse(mStartTime.getText().toString());
                        // before() is strict, so an end date equal to the start date is accepted.
                        if (date.before(dateStopTime)) {//结束日期如果早于起始日期
                            ToastUtils.showShort("结束时间不能小于开始时间");
                            return;
                        }
                        mStopTime.setText(MyDateUtils.dateToString(date));
                        getData();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            })
                    .setType(new boolean[]{true, false, false, false, false, false})// 只显示年
                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("确认")//确认按钮文字
                    .setSubCalSize(16)//确定和取消文字大小
                    .setTitleText("选择结束时间")//标题文字
                    .setTitleSize(16)//标题文字大小
                    .setContentTextSize(16)
                    .setTitleColor(0xFF333333)//标题文字颜色
                    .setSubmitColor(0xFFFF7474)//确定按钮文字颜色
                    .setCancelColor(0xFFFF7474)//取消按钮文字颜色
                    .setOutSideCancelable(true)// 点击屏幕，点在控件外部范围时，是否取消显示
                    .isCyclic(false)// 是否循环滚动
                    .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                    .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)// 起始终止年月日设定
                    .isCenterLabel(true)
                    .isDialog(false)
                    .build();
            Stop.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(Object o) {

                }
            });
        }
        Stop.show();
    }
}
