/*
 * Drives the view states of the chat input bar through a chain of bind calls started by
 * with(activity). Each bind stores a view, and several attach listeners that read the other bound
 * views, so every bind is needed before the user touches the bar. bindEmojiData also needs the
 * text box and the emoji layout. The bottom layout shows at most one of its two panels.
 * togglePanel, hideBottomLayout and the keyboard helpers switch between a panel, the soft keyboard
 * and voice mode.
 */
package com.lordenor.studentend.ui.im.util;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.im.emoji.EmojiAdapter;
import com.lordenor.studentend.ui.im.emoji.EmojiBean;
import com.lordenor.studentend.ui.im.emoji.EmojiVpAdapter;
import com.lordenor.studentend.ui.im.widget.RecordButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天输入栏：the text box, the send button (shown while there is text, in place of the "+"
 * button), the voice/keyboard switch, and the bottom panel that holds either the emoji pages or
 * the "+" panel (picture, video).
 */
public class ChatUiHelper {
    /**
     * A 7 by 3 grid gives 21 cells per emoji page, and one of those cells is the delete key.
     */
    private static final int EMOJI_COLUMNS = 7;
    private static final int EMOJI_ROWS = 3;
    /** 😀 to 🙏: the emoticons block. */
    private static final int EMOJI_FIRST = 0x1F600;
    /**
     * The end is inclusive: 0x1F600 through 0x1F64F is 80 code points.
     */
    private static final int EMOJI_LAST = 0x1F64F;

    private final Activity mActivity;
    /**
     * Taken once from the activity and used for every keyboard show and hide.
     */
    private final InputMethodManager mInputManager;
    private EditText mEditText;
    private TextView mSendBtn;
    private RelativeLayout mBottomLayout;
    private LinearLayout mEmojiLayout;
    private LinearLayout mAddLayout;
    private ImageView mAddButton;
    private ImageView mEmojiButton;
    private RecordButton mAudioButton;
    private ImageView mAudioIv;

    private ChatUiHelper(Activity activity) {
        mActivity = activity;
        mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Starts the builder chain; each bind returns this same instance.
     */
    public static ChatUiHelper with(Activity activity) {
        return new ChatUiHelper(activity);
    }

    public ChatUiHelper bindEditText(EditText editText) {
        mEditText = editText;
        // Focused at once, so the keyboard types into it when it is shown.
        mEditText.requestFocus();
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tapping the text box while a panel is open closes the panel, brings back the
                // keyboard and resets the emoji icon.
                if (event.getAction() == MotionEvent.ACTION_UP && mBottomLayout.isShown()) {
                    hideBottomLayout(true);
                    mEmojiButton.setImageResource(R.mipmap.emoji);
                }
                // Returning false leaves the touch to the text box, so cursor placement and focus
                // still work.
                return false;
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, so the "+" button stays in place of send.
                boolean hasText = !TextUtils.isEmpty(s.toString().trim());
                mSendBtn.setVisibility(hasText ? View.VISIBLE : View.GONE);
                mAddButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
            }
        });
        return this;
    }

    public ChatUiHelper bindToSendButton(TextView sendBtn) {
        mSendBtn = sendBtn;
        return this;
    }

    public ChatUiHelper bindBottomLayout(RelativeLayout bottomLayout) {
        mBottomLayout = bottomLayout;
        return this;
    }

    public ChatUiHelper bindEmojiLayout(LinearLayout emojiLayout) {
        mEmojiLayout = emojiLayout;
        return this;
    }

    public ChatUiHelper bindAddLayout(LinearLayout addLayout) {
        mAddLayout = addLayout;
        return this;
    }

    /** "+": opens the picture/video panel, or closes it (back to the keyboard). */
    public ChatUiHelper bindToAddButton(ImageView addButton) {
        mAddButton = addButton;
        mAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emoji icon is reset whichever way the toggle goes, because the emoji panel
                // ends up closed either way.
                mEmojiButton.setImageResource(R.mipmap.emoji);
                togglePanel(mAddLayout, mEmojiLayout);
            }
        });
        return this;
    }

    /** The emoji button: opens the emoji pages (its icon becomes the keyboard), or closes them. */
    public ChatUiHelper bindToEmojiButton(ImageView emojiButton) {
        mEmojiButton = emojiButton;
        mEmojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // togglePanel returns whether the emoji panel is now open, and that picks the
                // icon.
                boolean open = togglePanel(mEmojiLayout, mAddLayout);
                mEmojiButton.setImageResource(open ? R.mipmap.im_keyboard : R.mipmap.emoji);
            }
        });
        return this;
    }

    public ChatUiHelper bindAudioBtn(RecordButton audioButton) {
        mAudioButton = audioButton;
        return this;
    }

    /** The voice switch: the hold-to-talk button in place of the text box, and back. */
    public ChatUiHelper bindAudioIv(ImageView audioIv) {
        mAudioIv = audioIv;
        mAudioIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any open panel is closed without raising the keyboard; each branch below decides
                // about the keyboard itself.
                hideBottomLayout(false);
                mEmojiButton.setImageResource(R.mipmap.emoji);
                // Voice mode is on while the record button is visible. Leaving it brings back the
                // text box and the keyboard, and entering it hides both.
                if (mAudioButton.isShown()) {
                    mAudioButton.setVisibility(View.GONE);
                    mEditText.setVisibility(View.VISIBLE);
                    mAudioIv.setImageResource(R.mipmap.im_voice);
                    showSoftInput();
                } else {
                    mEditText.setVisibility(View.GONE);
                    mAudioButton.setVisibility(View.VISIBLE);
                    mAudioIv.setImageResource(R.mipmap.im_keyboard);
                    hideSoftInput();
                }
            }
        });
        return this;
    }

    /** Fills the emoji panel: pages of 20 emoji and a delete key, a tap types into the text box. */
    public void bindEmojiData() {
        // 7 × 3 − 1 = 20 emoji per page, leaving the last cell for delete.
        int perPage = EMOJI_COLUMNS * EMOJI_ROWS - 1;
        List<View> pages = new ArrayList<>();
        // Steps through the range 20 at a time, with pages starting at 0x1F600, 0x1F614, 0x1F628
        // and 0x1F63C, so the 80 code points fill exactly four pages.
        for (int first = EMOJI_FIRST; first <= EMOJI_LAST; first += perPage) {
            final List<EmojiBean> emojis = new ArrayList<>();
            // The second bound stops at the end of the range in case the last page is short.
            for (int code = first; code < first + perPage && code <= EMOJI_LAST; code++) {
                emojis.add(new EmojiBean(code, code));
            }
            // Id 0 marks the delete key, which is the last cell of every page.
            emojis.add(new EmojiBean(0, 0));
            RecyclerView page = new RecyclerView(mActivity);
            page.setLayoutManager(new GridLayoutManager(mActivity, EMOJI_COLUMNS));
            EmojiAdapter adapter = new EmojiAdapter(emojis, EMOJI_COLUMNS, EMOJI_ROWS);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Each page's listener captures that page's own final list, so position
                    // indexes the right emoji.
                    EmojiBean emoji = emojis.get(position);
                    if (emoji.getId() == 0) {
                        // Sends a backspace key-down to the text box instead of editing the text
                        // directly.
                        mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    } else {
                        // Inserts at the cursor or replaces the selected text. Selection values
                        // below 0, meaning no cursor, are clamped to 0, so the emoji then goes at
                        // the start.
                        mEditText.getText().replace(Math.max(mEditText.getSelectionStart(), 0),
                                Math.max(mEditText.getSelectionEnd(), 0), emoji.getUnicodeInt());
                    }
                }
            });
            page.setAdapter(adapter);
            pages.add(page);
        }
        // The pager is looked up inside the bound emoji layout, so vp_emoji must be part of that
        // layout.
        ViewPager pager = mEmojiLayout.findViewById(R.id.vp_emoji);
        pager.setAdapter(new EmojiVpAdapter(pages));
    }

    /** Shows panel in the bottom layout (hiding other), or hides it when it is the one shown. */
    private boolean togglePanel(LinearLayout panel, LinearLayout other) {
        // Tapping the button of the panel already shown closes it and brings back the keyboard;
        // false tells the caller it closed.
        if (mBottomLayout.isShown() && panel.isShown()) {
            hideBottomLayout(true);
            return false;
        }
        // Opening a panel leaves voice mode, so the text box is back to receive emoji or typed
        // text.
        if (mAudioButton.isShown()) {
            mAudioButton.setVisibility(View.GONE);
            mEditText.setVisibility(View.VISIBLE);
            mAudioIv.setImageResource(R.mipmap.im_voice);
        }
        // The keyboard is dismissed whenever a panel opens.
        hideSoftInput();
        other.setVisibility(View.GONE);
        panel.setVisibility(View.VISIBLE);
        mBottomLayout.setVisibility(View.VISIBLE);
        return true;
    }

    /** Closes the bottom panel, then shows the keyboard when asked. */
    public void hideBottomLayout(boolean showSoftInput) {
        // Both panels are hidden along with their container, so the next toggle starts from a
        // closed state.
        mBottomLayout.setVisibility(View.GONE);
        mEmojiLayout.setVisibility(View.GONE);
        mAddLayout.setVisibility(View.GONE);
        if (showSoftInput) {
            showSoftInput();
        }
    }

    private void showSoftInput() {
        // Focus comes first, so the keyboard attaches to the text box.
        mEditText.requestFocus();
        mInputManager.showSoftInput(mEditText, 0);
    }

    public void hideSoftInput() {
        // Uses the text box's window token, so the text box must already be bound.
        mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }
}
