/*
 * Drives ChapterQuizActivity under Robolectric through a whole quiz. The level extra picks a book.
 * The entry screen either waits for a reward video or is skipped for an ad-free player. Each
 * answer sets the score, colours one progress strip cell and opens a feedback dialog, and the last
 * answer brings up a score card with a share button. Helpers seed preferences before launch, click
 * an option by its text, then close the dialog and idle the main looper, and tests call them in
 * that order to move to the next question.
 */
package com.pellenix.biblequiztamil.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pellenix.biblequiztamil.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ChapterQuizActivityTest {
    /**
     * The application context writes the same player_data file and ad_free and sound keys that
     * PlayerDataStore reads.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void knowTheSounds() {
        // Robolectric's ShadowMediaPlayer needs media info for each source it prepares; returning
        // empty info for any source lets the activity's players start, so isPlaying can be
        // checked.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    // Starts the app as its launcher does, on the given book.
    private ChapterQuizActivity launch(int level) {
        // The launcher intent gives the activity the action and category it gets from a real
        // launch, and setup() then runs it through create, start and resume.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(ChapterQuizActivity.class, intent.putExtra("level", level)).setup().get();
    }

    private void store(boolean adFree, int sound) {
        // commit() writes at once rather than in the background, so the values are in place when a
        // later launch reads them; call this before launch.
        context.getSharedPreferences("player_data", Context.MODE_PRIVATE).edit()
                .putBoolean("ad_free", adFree).putInt("sound", sound).commit();
    }

    // Picks the right or a wrong option of the current question.
    private void answer(ChapterQuizActivity activity, boolean right) {
        String answer = activity.answers[activity.questionIndex];
        for (RadioButton option : new RadioButton[]{activity.optionButtonA, activity.optionButtonB, activity.optionButtonC, activity.optionButtonD}) {
            // Comparing the equality with right picks the first button whose text equals the
            // answer when right is true, or the first whose text differs when false; if none
            // matches, nothing is clicked.
            if (option.getText().toString().equals(answer) == right) {
                option.performClick();
                return;
            }
        }
    }

    private void closeFeedback() {
        ShadowDialog.getLatestDialog().dismiss();
        // Idling runs the work posted on the main looper, so the next question or the score screen
        // is on view before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    private String text(ChapterQuizActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int visibility(ChapterQuizActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private int stripColor(ChapterQuizActivity activity, int index) {
        // Index is the question's position, 0 for the first; this cast assumes each strip child
        // has a plain colour background.
        return ((ColorDrawable) activity.progressLayout.getChildAt(index).getBackground()).getColor();
    }

    @Test
    public void aBookOpensOnItsFirstQuestion() {
        ChapterQuizActivity activity = launch(3);

        assertEquals("மத்தேயு", text(activity, R.id.tv_quiz_title));
        assertEquals("மத்தேயு", text(activity, R.id.tv_chapter));
        assertEquals("இயேசு பிறந்த ஊர் எது?", text(activity, R.id.question));
        assertEquals("மத்தேயு 2:1", text(activity, R.id.tv_title));
        assertEquals("1", text(activity, R.id.tv_ques_length));
        // One strip cell for each of the book's five questions.
        assertEquals(5, activity.progressLayout.getChildCount());
        assertTrue(activity.dialogPlayer.isPlaying());
    }

    @Test
    public void watchingTheRewardVideoUnlocksTheQuiz() {
        ChapterQuizActivity activity = launch(0);
        // Level 0 with no stored preferences is not ad-free, so the entry screen shows first.
        assertEquals(View.VISIBLE, visibility(activity, R.id.layout_entry));
        assertEquals(View.GONE, visibility(activity, R.id.layout_quiz));

        activity.findViewById(R.id.btn_watch_ad).performClick();
        assertEquals(View.VISIBLE, visibility(activity, R.id.progress_ad));
        // Before idling, only the progress indicator has changed; the queued main-looper work then
        // swaps the entry layout for the quiz.
        shadowOf(getMainLooper()).idle();

        assertEquals(View.GONE, visibility(activity, R.id.layout_entry));
        assertEquals(View.VISIBLE, visibility(activity, R.id.layout_quiz));
    }

    @Test
    public void anAdFreePlayerGoesStraightToTheQuiz() {
        store(true, 1);
        ChapterQuizActivity activity = launch(0);

        assertEquals(View.GONE, visibility(activity, R.id.layout_entry));
        assertEquals(View.VISIBLE, visibility(activity, R.id.layout_quiz));
    }

    @Test
    public void answersAreMarkedAndTheFeedbackClosesItself() throws InterruptedException {
        ChapterQuizActivity activity = launch(1);

        answer(activity, true);
        assertEquals("சரியான பதில்!", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_comment)).getText().toString());
        assertEquals(1, activity.score);
        assertEquals(Color.parseColor("#00c853"), stripColor(activity, 0));
        assertTrue(activity.correctSound.isPlaying());
        // Nothing dismisses the dialog here, so the test waits 2.5 s of real time, idles, and
        // expects it to have closed by itself and the second question to be showing.
        Thread.sleep(2500);
        shadowOf(getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.questions[1], text(activity, R.id.question));

        answer(activity, false);
        assertEquals("தவறான பதில்!", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_comment)).getText().toString());
        assertEquals(1, activity.score);
        assertEquals(Color.parseColor("#d50000"), stripColor(activity, 1));
        closeFeedback();
        assertEquals(activity.questions[2], text(activity, R.id.question));
    }

    @Test
    public void theLastAnswerShowsTheScoreToShare() {
        ChapterQuizActivity activity = launch(5);
        for (int i = 0; i < 5; i++) {
            // Only the first answer is wrong (i is 0), so the score is 4 of 5.
            answer(activity, i != 0);
            closeFeedback();
        }

        assertEquals(View.VISIBLE, visibility(activity, R.id.layout_score));
        assertEquals(View.GONE, visibility(activity, R.id.layout_quiz));
        assertEquals("4", text(activity, R.id.tv_score));
        assertEquals("2 சாமுவேல்", text(activity, R.id.tv_score_title));
        assertEquals("Total Questions : 5", text(activity, R.id.tv_total_question));
        // The share button stays invisible until one second of looper time has passed, and the
        // card is visible by then.
        assertEquals(View.INVISIBLE, visibility(activity, R.id.btn_share));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, visibility(activity, R.id.card_score));
        assertEquals(View.VISIBLE, visibility(activity, R.id.btn_share));

        activity.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT, so the shared text is read from that
        // inner intent; the text itself is the failure message.
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("நான் 2 சாமுவேல் அதிகாரத்தில் 5-க்கு 4 மதிப்பெண்கள் எடுத்தேன்."));
    }

    @Test
    public void leavingTheScoreShowsTheInterstitial() {
        ChapterQuizActivity activity = launch(2);
        for (int i = 0; i < 5; i++) {
            answer(activity, true);
            closeFeedback();
        }
        // Once the score shows, interstitialAd.b() is true; pressing back makes it false and
        // finishes the activity.
        assertTrue(activity.interstitialAd.b());

        activity.onBackPressed();
        assertFalse(activity.interstitialAd.b());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theCloseControlLeavesTheQuiz() {
        ChapterQuizActivity activity = launch(2);

        activity.findViewById(R.id.iv_close).performClick();
        // The close icon finishes the activity at once, with no looper idle needed, while b() is
        // still true.
        assertTrue(activity.interstitialAd.b());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noSoundPlaysWhenSoundIsOff() {
        // Sound 0 turns sounds off, and ad_free false keeps the entry screen.
        store(false, 0);
        ChapterQuizActivity activity = launch(4);
        answer(activity, true);

        assertFalse(activity.dialogPlayer.isPlaying());
        assertFalse(activity.correctSound.isPlaying());
        closeFeedback();
    }

    @Test
    public void eachBookHasFiveAnswerableQuestions() {
        Set<String> books = new HashSet<>();
        // Levels 0 to 7 must give eight distinct chapter names. Each has five questions with four
        // options that include the answer, and references that begin with the name and a space, so
        // all-right answers score 5.
        for (int level = 0; level < 8; level++) {
            ChapterQuizActivity activity = launch(level);
            books.add(activity.chapterName);
            assertEquals(5, activity.questions.length);
            for (int i = 0; i < 5; i++) {
                assertEquals(4, activity.options[i].length);
                assertTrue(Arrays.asList(activity.options[i]).contains(activity.answers[i]));
                assertTrue(activity.references[i].startsWith(activity.chapterName + " "));
                answer(activity, true);
                closeFeedback();
            }
            assertEquals(5, activity.score);
        }
        assertEquals(8, books.size());
    }
}
