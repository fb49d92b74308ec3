/*
 * Renders the day's clock-in and clock-out rows as a timeline and decides, for the in-progress
 * row, whether the user may clock now and with which label. The host feeds inputs through
 * updateDate (rows, Wi-Fi and place rules, server time), updateWifi (current MAC) and
 * updateLocation (a location fix). updateDate and updateLocation recompute the shared isWifi and
 * isRange flags and rebind, while updateTime advances serviceTime and rebinds. Binding writes
 * adapter-wide state (toSign, isLeaveEarly, ongoingPosition, cardType) that the click listeners
 * read later. User actions leave through the SignmainSignAdapterClick callbacks.
 */
package com.example.dingdongoa.adapter.sign;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.example.dingdongoa.R;
import com.example.dingdongoa.mvp.model.sign.MobileClockInfoModel;
import com.example.dingdongoa.mvp.model.sign.WorkGroupPlaceModel;
import com.example.dingdongoa.mvp.model.sign.WorkGroupWifiModel;
import com.example.dingdongoa.utils.AMapLocationUtil;
import com.example.dingdongoa.utils.DateUtil;
import com.example.dingdongoa.utils.LogUtil;
import com.example.dingdongoa.view.MyRecyclerView;

import java.util.Date;
import java.util.List;

/**
 * 主功能页面
 * 上下班签到列表
 */
public class SignMainSignAdapter extends RecyclerView.Adapter<SignMainSignAdapter.ViewHolder> {

    private Context mContext;
    private List<MobileClockInfoModel> mList;
    /**
     * Latest location fix. When a Wi-Fi rule matches, its address is overwritten with that rule's
     * name.
     */
    private AMapLocation aMapLocation;
    /**
     * MAC of the current Wi-Fi, compared against each Wi-Fi rule's MAC.
     */
    private String wifiMac;
    /**
     * isWifi and isRange are derived, never set from outside. They are reset and recomputed
     * together in updateDate and updateLocation, and when both are false the row shows the
     * field-clock variant.
     */
    private boolean isWifi = false;
    private boolean isRange = false;
    private List<WorkGroupWifiModel> workGroupWifiModels;
    private List<WorkGroupPlaceModel> workGroupPlaceModels;
    /**
     * Server time in milliseconds, compared against each row's clock window instead of the device
     * clock.
     */
    private long serviceTime;
    /**
     * Day the list belongs to. checkDay measures the day tags of clock and window times against
     * it.
     */
    private Date selectDate;
    /**
     * Written while binding the in-progress row and read by the sign button's click listener. When
     * false, a tap does nothing.
     */
    private boolean toSign = true;
    /**
     * Position of the in-progress row, so that updateTime can find its holder.
     */
    private int ongoingPosition;
    /**
     * True only when a clock-out happens before the early-leave reference line. It is passed on to
     * sign().
     */
    private boolean isLeaveEarly = false;
    /**
     * Set to 0 when an update button is shown. The card click branches on this value.
     */
    private int cardType; //补卡类型
    private SignmainSignAdapterClick signmainSignAdapterClick;

    /**
     * Host callbacks. The adapter only chooses which one to call and with which of its current
     * state.
     */
    public interface SignmainSignAdapterClick {
        void reposition();

        void sign(AMapLocation aMapLocation, boolean useWifi, String clockDate, int type, List<WorkGroupPlaceModel> workGroupPlaceModels, List<WorkGroupWifiModel> workGroupWifiModels, boolean isLeaveEarly);

        void updateSign(String clockDate, int id, boolean canUpdate, boolean inRange);

        void fieldClock(List<? extends Parcelable> workGroupInfo, String clockDate, int type, boolean useWifi);

        void reload();

        void clickTimeIn();
    }

    public SignMainSignAdapter(Context context, SignmainSignAdapterClick signmainSignAdapterClick) {
        this.mContext = context;
        this.signmainSignAdapterClick = signmainSignAdapterClick;
    }

    /**
     * Only stores the MAC. The Wi-Fi match is recomputed on the next updateDate or updateLocation,
     * so call this before them.
     */
    public void updateWifi(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    /**
     * Resets both flags first. With no rules at all, any place counts as in range. Otherwise, once
     * a fix exists, a Wi-Fi rule matching wifiMac sets isWifi, and the place check runs only
     * without Wi-Fi. Both lists must be non-null, because their sizes are read directly. Without a
     * fix, both flags stay false until updateLocation arrives.
     */
    public void updateDate(List<MobileClockInfoModel> mobileClockInfoModels, List<WorkGroupWifiModel> workGroupWifiModels, List<WorkGroupPlaceModel> workGroupPlaceModels, Date selectDate, long serviceTime) {
        this.mList = mobileClockInfoModels;
        this.isRange = false;
        this.isWifi = false;
        this.workGroupPlaceModels = workGroupPlaceModels;
        this.workGroupWifiModels = workGroupWifiModels;
        this.selectDate = selectDate;
        this.serviceTime = serviceTime;
        if (workGroupWifiModels.size() == 0 && workGroupPlaceModels.size() == 0) {
            this.isRange = true;
        } else if (aMapLocation != null) {
            if (workGroupWifiModels.size() != 0) {
                for (WorkGroupWifiModel workGroupWifiModel : workGroupWifiModels) {
                    // There is no break, so with several matching rules the last rule's name
                    // becomes the address. A null wifiMac matches nothing.
                    if (workGroupWifiModel.getMac().equals(wifiMac)) {
                        isWifi = true;
                        aMapLocation.setAddress(workGroupWifiModel.getName());
                    }
                }
            }
            if (!isWifi && workGroupPlaceModels.size() != 0) {
                isRange = AMapLocationUtil.inTheRange(aMapLocation.getLatitude(), aMapLocation.getLongitude(), workGroupPlaceModels);
                LogUtil.i("SignMainActivityListViewAdapter 是否在范围内" + isRange);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Makes the same decision as updateDate, but lists that have not arrived yet count as empty.
     * So before any updateDate the user is treated as in range.
     */
    public void updateLocation(AMapLocation aMapLocation) {
        this.aMapLocation = aMapLocation;
        this.isRange = false;
        this.isWifi = false;
        if ((workGroupWifiModels == null || workGroupWifiModels.size() == 0) && (workGroupPlaceModels == null || workGroupPlaceModels.size() == 0)) {
            isRange = true;
        } else {
            if (workGroupWifiModels != null) {
                for (WorkGroupWifiModel workGroupWifiModel : workGroupWifiModels) {
                    if (workGroupWifiModel.getMac().equals(wifiMac)) {
                        isWifi = true;
                        this.aMapLocation.setAddress(workGroupWifiModel.getName());
                    }
                }
            }
            if (!isWifi && workGroupPlaceModels != null && workGroupPlaceModels.size() != 0) {
                isRange = AMapLocationUtil.inTheRange(aMapLocation.getLatitude(), aMapLocation.getLongitude(), this.workGroupPlaceModels);
                LogUtil.i("SignMainActivityListViewAdapter 是否在范围内" + isRange);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * The server-time text is written only here, never in onBindViewHolder. ongoingPosition must
     * point at the in-progress row. The full rebind afterwards re-runs the time-window checks, so
     * their callbacks fire again on every tick.
     */
    public void updateTime(long serviceTime, MyRecyclerView recyclerView) {
        this.serviceTime = serviceTime;
        // The direct write reaches only a holder that is on screen. Off-screen, the lookup returns
        // null and only serviceTime changes.
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(ongoingPosition);
        if (viewHolder != null && viewHolder instanceof ViewHolder) {
            ((ViewHolder) viewHolder).tv_isms_serviceTime.setText(DateUtil.dateToHHmmss(serviceTime));
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_main_sign, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Holders are recycled, so every optional view is reset to its default before the state
        // switch turns the needed ones back on. Without this, a row would keep badges from another
        // row.
        holder.v_isms_progress_line.setVisibility(View.VISIBLE);
        // The last row has no connector line below it.
        if (position == mList.size() - 1) {
            holder.v_isms_progress_line.setVisibility(View.GONE);
        }
        holder.tv_isms_noSign.setVisibility(View.GONE);
        holder.tv_isms_signType1.setVisibility(View.GONE);
        holder.tv_isms_field.setVisibility(View.GONE);
        holder.tv_isms_leave.setVisibility(View.GONE);
        holder.ll_isms_signMain.setVisibility(View.GONE);
        holder.tv_isms_noOutside.setVisibility(View.GONE);
        holder.ll_isms_address.setVisibility(View.GONE);
        holder.tv_isms_reposition.setVisibility(View.VISIBLE);
        holder.ll_isms_card.setVisibility(View.GONE);
        holder.tv_isms_signTime.setVisibility(View.GONE);
        holder.tv_isms_wifiAddress.setVisibility(View.GONE);

        final MobileClockInfoModel mobileClockInfoModel = mList.get(position);
        int dateType = mobileClockInfoModel.getDateType(); //日期类型 0-当前日期 -1-该日的前一天 1-该日的后一天
        String dateTypeTime = "";
        // These tags use full-width parentheses. checkDay returns half-width ones.
        if (-1 == dateType) {
            dateTypeTime = "（昨日）";
        } else if (1 == mobileClockInfoModel.getDateType()) {
            dateTypeTime = "（次日）";
        }
        if (1 == mobileClockInfoModel.getType()) { // 上班时间
            holder.tv_isms_workTime.setText("上班时间：" + mobileClockInfoModel.getWorkTime() + dateTypeTime);
        } else if (2 == mobileClockInfoModel.getType()) { // 下班时间
            holder.tv_isms_workTime.setText("下班时间：" + mobileClockInfoModel.getWorkTime() + dateTypeTime);
        }
        // A clockTime of 0 means there is no clock yet, so the day tag is skipped. The text is
        // still built, but it stays hidden unless the row is clocked.
        holder.tv_isms_signTime.setText("打卡时间：" + DateUtil.dateToHHmm(mobileClockInfoModel.getClockTime()) + (0 == mobileClockInfoModel.getClockTime() ? "" : checkDay(new Date(mobileClockInfoModel.getClockTime()), selectDate)));
        holder.iv_isms_r.setImageResource(R.drawable.icon_sign_gray_right);
        int conductState = mobileClockInfoModel.getConductState();   //0-未开始，1-已打卡，2-进行中

        // Not-started rows keep the reset defaults: the schedule line, the gray marker and the
        // reposition link.
        switch (conductState) {
            case 0: // 未开始
                break;
            case 1: // 已打卡
                holder.ll_isms_address.setVisibility(View.VISIBLE);
                holder.tv_isms_reposition.setVisibility(View.GONE); // 已打卡不显示重新定位
                holder.iv_isms_r.setImageResource(R.drawable.icon_sign_green_right);
                holder.tv_isms_signTime.setVisibility(View.VISIBLE);
                // clockState 0 means no clock was made, so the address row is hidden again and the
                // missing label is shown instead. States 2 and 3 add a late or early badge.
                if (mobileClockInfoModel.getClockState() == 0) {
                    holder.ll_isms_address.setVisibility(View.GONE);
                    holder.tv_isms_noSign.setVisibility(View.VISIBLE);
                } else if (2 == mobileClockInfoModel.getClockState()) {
                    holder.tv_isms_signType1.setText("迟到");
                    holder.tv_isms_signType1.setVisibility(View.VISIBLE);
                }
                if (3 == mobileClockInfoModel.getClockState()) {
                    holder.tv_isms_signType1.setText("早退");
                    holder.tv_isms_signType1.setVisibility(View.VISIBLE);
                }
                if (mobileClockInfoModel.isClockIsOutside()) {
                    holder.tv_isms_field.setVisibility(View.VISIBLE);
                }
                if (mobileClockInfoModel.getLeaveAdditionalInfo().isLeaveFlag()) {
                    holder.tv_isms_leave.setVisibility(View.VISIBLE);
                }
                holder.tv_isms_address.setText(mobileClockInfoModel.getClockPlace());
                // Only clock-out rows get the update button, and only while server time is before
                // the window end.
                if (serviceTime < mobileClockInfoModel.getWorkLimitEnd()) { // 在下班打卡上限前可以更新打卡
                    if (2 == mobileClockInfoModel.getType()) {
                        holder.ll_isms_card.setVisibility(View.VISIBLE);
                        holder.tv_isms_card.setText("更新打卡");
                        cardType = 0;
                        holder.tv_isms_card.setTextColor(mContext.getResources().getColor(R.color.blue));
                    }
                }
                break;
            case 2: // 进行中
                holder.ll_isms_signMain.setVisibility(View.VISIBLE);
                holder.tv_isms_workTimes.setVisibility(View.GONE);
                // With more than one in-progress row, the last one bound wins.
                ongoingPosition = position;
                // The first row's marker turns green when that row is active. Later rows keep the
                // gray marker set above.
                if (position == 0) {
                    holder.iv_isms_r.setImageResource(R.drawable.icon_sign_green_right);
                }
                // The allowed window, with day tags, is shown only in the can't-clock states
                // below.
                holder.tv_isms_workTimes.setText("打卡时间为:" + DateUtil.dateToHHmm(mobileClockInfoModel.getWorkLimitBegin()) + checkDay(new Date(mobileClockInfoModel.getWorkLimitBegin()), selectDate) + "~" + DateUtil.dateToHHmm(mobileClockInfoModel.getWorkLimitEnd()) + checkDay(new Date(mobileClockInfoModel.getWorkLimitEnd()), selectDate));
                // Derived by DateUtil.workLimit from server time, the scheduled work time and
                // dateType.
                long workLimit = DateUtil.workLimit(serviceTime, mobileClockInfoModel.getWorkTime(), mobileClockInfoModel.getDateType()); // 上班迟到打卡参照线,下班早退打卡参照线
                long workLimitBegin = mobileClockInfoModel.getWorkLimitBegin(); //打卡开始时间
                long workLimitEnd = mobileClockInfoModel.getWorkLimitEnd(); //打卡截止时间
                if (1 == mobileClockInfoModel.getType()) { // 上班打卡
                    holder.ll_isms_sign.setBackgroundResource(R.drawable.iv_sign_on);
                    holder.tv_isms_signName.setText("上班打卡");
                    // Outside every Wi-Fi and place rule, the button becomes a field clock. The
                    // time checks below can still override the label and background.
                    if (!isWifi && !isRange) {
                        holder.tv_isms_signName.setText("外勤打卡");
                        holder.ll_isms_sign.setBackgroundResource(R.drawable.iv_sign_on_field);
                    }
                    // Checks run before-window, then after-window, then inside. Example: with a
                    // window 08:00~10:00 and a late line at 09:00, a time of 09:30 falls inside,
                    // sets toSign and shows the late label.
                    if (serviceTime < workLimitBegin) { // 未到打卡时间内
                        toSign = false;
                        holder.tv_isms_signName.setText("无法打卡");
                        holder.tv_isms_workTimes.setVisibility(View.VISIBLE);
                        holder.ll_isms_sign.setBackgroundResource(R.drawable.iv_sign_on_no);
                        signmainSignAdapterClick.clickTimeIn();
                    } else if (serviceTime > workLimitEnd) { // 超出打卡时间
                        toSign = false;
                        holder.tv_isms_signName.setText("无法打卡");
                        holder.tv_isms_workTimes.setVisibility(View.VISIBLE);
                        holder.ll_isms_sign.setBackgroundResource(R.drawable.iv_sign_on_no);
                        signmainSignAdapterClick.reload();
                    } else { // 打卡时间内
                        toSign = true;
                        if (serviceTime > workLimit) { // 上班迟到打卡参照线
                            holder.tv_isms_signName.setText("迟到打卡");
                            holder.ll_isms_sign.setBackgroundResource(R.drawable.iv_sign_on_error);
                        }
                    }
                } else if (2 == mobileClockInfoModel.getType()) { // 下班打卡
                    holder.tv_isms_signName.setText("下班打卡");
                    holder.ll_isms_sign.setBackgroundResource(R.drawable.iv_sign_on);
                    if (!isWifi && !isRange) {
                        holder.tv_isms_signName.setText("外勤打卡");
                        holder.ll_isms_sign.setBackgroundResource(R.drawable.iv_sign_on_field);
                    }
                    // The early-leave check sits between the two window checks. Example: with a
                    // window 17:00~23:00 and a line at 18:00, a time of 17:30 gives 早退打卡 with
                    // isLeaveEarly true, while 18:30 falls through to the plain in-window case.
                    if (serviceTime < workLimitBegin) { // 未到打卡时间内
                        toSign = false;
                        isLeaveEarly = false;
                        holder.tv_isms_signName.setText("无法打卡");
                        holder.tv_isms_workTimes.setVisibility(View.VISIBLE);
                        holder.ll_isms_sign.setBackgroundResource(R.drawable.iv_sign_on_no);
                    } else if (serviceTime < workLimit) { // 在下班早退打卡参照线前
                        holder.tv_isms_signName.setText("早退打卡");
                        toSign = true;
                        isLeaveEarly = true;
                        holder.ll_isms_sign.setBackgroundResource(R.drawable.iv_sign_on_error);
                    } else if (serviceTime > workLimitEnd) { // 超出打卡时间
                        toSign = false;
                        isLeaveEarly = false;
                        holder.tv_isms_signName.setText("无法打卡");
                        holder.tv_isms_workTimes.setVisibility(View.VISIBLE);
                        holder.ll_isms_sign.setBackgroundResource(R.drawable.iv_sign_on_no);
                        signmainSignAdapterClick.reload();
                    } else { // 打卡时间内
                        toSign = true;
                        isLeaveEarly = false;
                    }
                }
                // Without Wi-Fi, the fix's address is shown, plus the outside notice when the
                // place check failed. On Wi-Fi, the rule name written into the fix is shown after
                // the Wi-Fi prefix.
                if (!isWifi) {
                    holder.ll_isms_address.setVisibility(View.VISIBLE);
                    holder.tv_isms_address.setText(aMapLocation != null ? aMapLocation.getAddress() : "");
                    if (!isRange) {
                        holder.tv_isms_noOutside.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.tv_isms_wifiAddress.setText(aMapLocation != null ? "已进入WIFI考勤范围：" + aMapLocation.getAddress() : "");
                    holder.tv_isms_wifiAddress.setVisibility(View.VISIBLE);
                }
                break;
        }

        holder.tv_isms_reposition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signmainSignAdapterClick.reposition();
            }
        });

        // toSign, isWifi, isRange and isLeaveEarly are read at click time. They are adapter-wide
        // and reflect the last in-progress row bound.
        holder.ll_isms_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (toSign) {
                    if (!isWifi && !isRange) { // 外勤打卡
                        // A field clock sends the place rules. When there are none, it sends the
                        // Wi-Fi rules with useWifi=true so the receiver knows which list type it got.
                        List<? extends Parcelable> list = workGroupPlaceModels;
                        boolean useWifi = false;
                        if (workGroupPlaceModels == null || workGroupPlaceModels.size() == 0) {
                            useWifi = true;
                            list = workGroupWifiModels;
                        }
                        signmainSignAdapterClick.fieldClock(list, mobileClockInfoModel.getClockDate(), mobileClockInfoModel.getType(), useWifi);
                    } else {
                        signmainSignAdapterClick.sign(aMapLocation, isWifi, mobileClockInfoModel.getClockDate(), mobileClockInfoModel.getType(), workGroupPlaceModels, workGroupWifiModels, isLeaveEarly);
                    }
                }
            }
        });

        // Branches on cardType as last set during binding. The shown binding only sets it to 0.
        holder.ll_isms_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cardType == 0) {
                    // Can be updated if the stored record was outside or the user is now on
                    // Wi-Fi or in range. inRange is always true on Wi-Fi and otherwise follows the
                    // place check.
                    boolean canUpdate = mobileClockInfoModel.isClockIsOutside() || isWifi || isRange;
                    signmainSignAdapterClick.updateSign(mobileClockInfoModel.getClockDate(), mobileClockInfoModel.getClockId(), canUpdate, !isWifi ? isRange : true);
                } else if (1 == cardType) {
                    Toast.makeText(mContext, "去补卡", Toast.LENGTH_LONG).show();
                } else if (2 == cardType) {
                    mobileClockInfoModel.getLeaveAdditionalInfo().getAddProcessId();
                    Toast.makeText(mContext, "查询补卡详情", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // mList is null until the first updateDate, so nothing is shown before data arrives.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up every row view once per inflated item, so binding does no view searches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_isms_r;
        public View v_isms_progress_line;
        public TextView tv_isms_workTime;
        public TextView tv_isms_signTime;
        public TextView tv_isms_noSign;
        public TextView tv_isms_signType1;
        public TextView tv_isms_field;
        public TextView tv_isms_leave;
        public LinearLayout ll_isms_signMain;
        public TextView tv_isms_signName;
        public LinearLayout ll_isms_sign;
        public TextView tv_isms_serviceTime;
        public TextView tv_isms_workTimes;
        public TextView tv_isms_noOutside;
        public LinearLayout ll_isms_address;
        public TextView tv_isms_address;
        public TextView tv_isms_reposition;
        public TextView tv_isms_wifiAddress;
        public LinearLayout ll_isms_card;
        public TextView tv_isms_card;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_isms_r = itemView.findViewById(R.id.iv_isms_r);
            v_isms_progress_line = itemView.findViewById(R.id.v_isms_progress_line);
            tv_isms_workTime = itemView.findViewById(R.id.tv_isms_workTime);
            tv_isms_signTime = itemView.findViewById(R.id.tv_isms_signTime);
            tv_isms_noSign = itemView.findViewById(R.id.tv_isms_noSign);
            tv_isms_signType1 = itemView.findViewById(R.id.tv_isms_signType1);
            tv_isms_field = itemView.findViewById(R.id.tv_isms_field);
            tv_isms_leave = itemView.findViewById(R.id.tv_isms_leave);
            ll_isms_signMain = itemView.findViewById(R.id.ll_isms_signMain);
            tv_isms_signName = itemView.findViewById(R.id.tv_isms_signName);
            ll_isms_sign = itemView.findViewById(R.id.ll_isms_sign);
            tv_isms_serviceTime = itemView.findViewById(R.id.tv_isms_serviceTime);
            tv_isms_workTimes = itemView.findViewById(R.id.tv_isms_workTimes);
            tv_isms_noOutside = itemView.findViewById(R.id.tv_isms_noOutside);
            ll_isms_address = itemView.findViewById(R.id.ll_isms_address);
            tv_isms_address = itemView.findViewById(R.id.tv_isms_address);
            tv_isms_reposition = itemView.findViewById(R.id.tv_isms_reposition);
            tv_isms_wifiAddress = itemView.findViewById(R.id.tv_isms_wifiAddress);
            ll_isms_card = itemView.findViewById(R.id.ll_isms_card);
            tv_isms_card = itemView.findViewById(R.id.tv_isms_card);
        }
    }

    /**
     * Truncates both dates to their calendar day by formatting and re-parsing, then
     * DateUtil.differentDaysByMillisecond gives the gap. A time one day after selectDate yields
     * (次日), one day before yields (昨日), and the same day yields an empty string. selectDate must
     * be non-null.
     */
    private String checkDay(Date dateTime, Date selectDate) {
        selectDate = new Date(DateUtil.yyyyMMDDToDate(DateUtil.dateToyyyyMMDD(selectDate.getTime())));
        dateTime = new Date(DateUtil.yyyyMMDDToDate(DateUtil.dateToyyyyMMDD(dateTime.getTime())));
        String dateTypeTime = "";
        int days = DateUtil.differentDaysByMillisecond(selectDate, dateTime);
        if (days > 0) {
            dateTypeTime = "(次日)";
        } else if (days < 0) {
            dateTypeTime = "(昨日)";
        }
        return dateTypeTime;
    }
}
