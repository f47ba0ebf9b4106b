/*
 * Shows a strip of seven days ending today and, under it, the programmes of the chosen day fetched
 * through RtfListPresenter. onCreateView builds both lists and selects today. onLazyLoadResume and
 * date taps call requestPrograms, whose answer arrives in handleEPGResult or handleError and
 * updates the programs list and the empty view. When the host activity does not implement
 * ProgramClickListener, a programme tap is posted on EventBus as a ChangeProgramEvent instead.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseAbsFragment;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.presenter.rtf.RtfListPresenter;
import com.dravator.basic.dao.utils.DateUtils2;
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.ProgramAdapter;
import com.dravator.basic.rft.adapter.ProgramDateAdapter;

import com.dravator.basic.dao.model.events.ChangeProgramEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The programme guide of a live channel: the days of the past week up to today, and the
 * programmes of the chosen day. A tap on a programme goes to the host (the live detail page), which
 * plays it live or as a replay.
 */
public class EPGFragment extends BaseAbsFragment implements RtfListWrapper.View {

    /** Days before today that the guide offers. */
    private static final int PAST_DAYS = 6;

    /**
     * The host activity implements this to take programme taps itself; without it, taps become
     * events.
     */
    public interface ProgramClickListener {
        void onProgramClick(EPGBean program, int position);
    }

    public interface DateClickListener {
        void onDateSelected(DateItem date);
    }

    /** One day of the guide; label is set for today only. */
    public static class DateItem {
        /**
         * Keeps the time of day of the moment the strip was built; only the date matters, since
         * both formats drop the time.
         */
        public final long time;
        public final String label;

        public DateItem(long time, String label) {
            this.time = time;
            this.label = label;
        }

        public String formatLabel() {
            return DateUtils2.formatTime(time, "MM-dd");
        }

        /**
         * The day in year-month-day form, which requestPrograms sends as the request's date.
         */
        public String dateTime() {
            return DateUtils2.formatTime(time, "yyyy-MM-dd");
        }
    }

    private String channelId;
    private boolean showReplay;
    private RtfListWrapper.Presenter presenter;
    private EmptyLayout emptyView;
    private RecyclerView programList;
    /**
     * Handed once to ProgramAdapter and refilled in place by handleEPGResult; handleError leaves
     * it unchanged.
     */
    private final List<EPGBean> programs = new ArrayList<>();
    private final List<DateItem> dates = new ArrayList<>();
    private ProgramAdapter programAdapter;
    private DateItem selectedDate;

    public static EPGFragment newInstance(String channelId, boolean showReplay) {
        EPGFragment fragment = new EPGFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putBoolean("showReplay", showReplay);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rft_fragment_epg, container, false);
        Bundle args = getArguments();
        if (args != null) {
            channelId = args.getString("channelId");
            showReplay = args.getBoolean("showReplay");
        }
        // Created before anything can call requestPrograms, which also needs emptyView and
        // selectedDate.
        presenter = new RtfListPresenter(hostContext, this);
        emptyView = view.findViewById(R.id.empty_view);
        emptyView.setOnLayoutClickListener(v -> requestPrograms());

        dates.clear();
        Calendar day = Calendar.getInstance();
        // Start six days back and step forward one day per pass. The loop runs for i = 6 down to
        // 0, adding seven days, and only the last one, i = 0, gets the today label. Example: built
        // on the 10th, the strip holds the 4th to the 10th.
        day.add(Calendar.DAY_OF_MONTH, -PAST_DAYS);
        for (int i = PAST_DAYS; i >= 0; i--) {
            dates.add(new DateItem(day.getTimeInMillis(), i == 0 ? getString(R.string.today) : null));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        selectedDate = dates.get(dates.size() - 1);
        RecyclerView dateList = view.findViewById(R.id.date_recyclerview);
        dateList.setLayoutManager(new LinearLayoutManager(hostContext, RecyclerView.HORIZONTAL, false));
        ProgramDateAdapter dateAdapter = new ProgramDateAdapter(dates, date -> {
            selectedDate = date;
            requestPrograms();
        });
        // Today is the last item, so it is marked selected and scrolled into view to match
        // selectedDate.
        dateAdapter.setSelectedPosition(dates.size() - 1);
        dateList.setAdapter(dateAdapter);
        dateList.scrollToPosition(dates.size() - 1);

        programList = view.findViewById(R.id.program_recyclerview);
        programList.setLayoutManager(new LinearLayoutManager(hostContext));
        programAdapter = new ProgramAdapter(showReplay, programs, (program, position) -> {
            if (getActivity() instanceof ProgramClickListener) {
                ((ProgramClickListener) getActivity()).onProgramClick(program, position);
            } else {
                // A page hosted by the radio screen: the screen plays the programme (live when on air).
                long now = System.currentTimeMillis();
                // On air means the start time has been reached and the end time has not. With
                // start 1000 and end 2000, now 1500 gives live, while now 2000 gives a replay.
                boolean live = program.getStartTime() <= now && program.getEndTime() > now;
                EventBus.getDefault().post(new ChangeProgramEvent(program, channelId, live));
            }
        });
        programList.setAdapter(programAdapter);
        return view;
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Refetches the selected day each time this callback fires, not only the first time.
        requestPrograms();
    }

    private void requestPrograms() {
        // Puts the empty view in state 2 before the request; the result or error handler later
        // replaces that state.
        emptyView.setErrorType(2);
        EPGParams params = new EPGParams();
        params.setChannelId(channelId);
        params.setDateTime(selectedDate.dateTime());
        presenter.requestEPG(params);
    }

    @Override
    public void handleEPGResult(EPGResult result) {
        programs.clear();
        // A null list in the result is treated as a day with no programmes.
        if (result.getList() != null) {
            programs.addAll(result.getList());
        }
        programAdapter.notifyDataSetChanged();
        emptyView.setErrorType(programs.isEmpty() ? 9 : 4);
        // Today's guide opens at the programme on air.
        long now = System.currentTimeMillis();
        // Only the first programme on air is used; for a past day none matches, and the list keeps
        // its position.
        for (int i = 0; i < programs.size(); i++) {
            if (programs.get(i).getStartTime() <= now && programs.get(i).getEndTime() > now) {
                programList.scrollToPosition(i);
                break;
            }
        }
    }

    /** Highlights the programme the host plays (none for the live stream). */
    public void setSelectedProgram(EPGBean program) {
        // Before onCreateView there is no adapter, and the call does nothing.
        if (programAdapter != null) {
            programAdapter.setSelectedProgram(program);
            programAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handleError(boolean flag, String requestLogicPath, int errorCode, String errorMessage) {
        // Programmes already shown stay on screen after a failed request; state 1 is used only
        // when there is nothing to show.
        emptyView.setErrorType(programs.isEmpty() ? 1 : 4);
    }

    @Override
    public void setPresenter(RtfListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the presenter and clears the field, so any later pass here sees null and skips
        // it.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
