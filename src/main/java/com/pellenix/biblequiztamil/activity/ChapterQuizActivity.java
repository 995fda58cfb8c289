/*
 * Runs one chapter's multiple-choice quiz. onCreate reads the chapter number from the "level"
 * extra and calls loadChapter to fill four parallel arrays. createProgressButtons then adds one
 * bar per question, and showQuestion puts the question at questionIndex on screen. A tap on an
 * option disables all four options and calls showResult, which updates score and the bar colour
 * and opens a feedback dialog. Dismissing that dialog advances questionIndex and either shows the
 * next question or calls showScore. questionIndex and score are the shared state across these
 * steps, and neither is ever decreased.
 */
package com.pellenix.biblequiztamil.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.b0.b_2;
import com.google.android.gms.ads.b0.c_2;
import com.google.android.gms.ads.b0.d_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.k;
import com.google.android.gms.ads.n;
import com.pellenix.biblequiztamil.R;
import common.data.local.prefs.PlayerDataStore;

import java.util.Timer;
import java.util.TimerTask;

// Chapter quiz screen: loads the chapter's questions, builds the progress strip,
// shows the score and handles the reward video, interstitial ad and share action.
public class ChapterQuizActivity extends AppCompatActivity {
    /**
     * Read from the "level" intent extra in onCreate, defaulting to 0; loadChapter recognises only
     * 0 to 7.
     */
    int chapterNumber = 0;
    /**
     * questions, options, answers and references are parallel arrays indexed by questionIndex, so
     * each loader must give them the same length, and each options row needs four entries, one per
     * radio button.
     */
    String[] questions;
    String[][] options;
    /**
     * Each answer is compared by text with the option labels, so it must equal one option in its
     * row exactly or that question can never be scored.
     */
    String[] answers;
    String[] references;

    /**
     * Index of the question on screen; it is advanced only in showResult's dismiss listener and
     * equals questions.length once the quiz is over.
     */
    int questionIndex = 0;
    /**
     * Count of correct taps, from 0 up to questions.length; showScore displays it and the share
     * text includes it.
     */
    int score = 0;

    TextView questionText;
    TextView questionLengthText;
    TextView scoreText;
    TextView totalQuestionsText;
    TextView scoreLabelText;
    TextView scoreTitleText;
    TextView chapterText;
    TextView referenceText;
    TextView quizTitleText;
    ProgressBar progressBar;
    Button watchAdButton;
    RelativeLayout scoreLayout;
    LinearLayout quizLayout;
    LinearLayout entryLayout;
    /**
     * Holds one bar per question, added by createProgressButtons in question order, which is why
     * showResult can colour child questionIndex.
     */
    LinearLayout progressLayout;
    RadioButton optionButtonA;
    RadioButton optionButtonB;
    RadioButton optionButtonC;
    RadioButton optionButtonD;

    CardView resultCard;
    CardView questionCard;

    Animation pushUpInAnimation;
    Animation fadeOutAnimation;

    ImageView logoImage;
    ImageView closeImage;
    ImageView entryHeaderImage;

    String chapterName;
    MediaPlayer correctSound;
    MediaPlayer scoreSound;
    MediaPlayer dialogPlayer;
    MediaPlayer clickPlayer;
    /**
     * 1 means sounds play; every sound call checks for exactly 1, so any other value from
     * PlayerDataStore mutes them.
     */
    int soundEnabled = 1;
    ProgressBar adProgressBar;

    k interstitialAd;
    e_2 adRequest;
    private Button primaryButton;
    private Button secondaryButton;
    private Button shareButton;
    private Button questionNumberButton;
    private c_2 adInstance;
    private c_2 rewardedVideoAd;
    /**
     * Fallback header image, replaced in loadChapter for chapters 0 to 7.
     */
    int headerCover = R.drawable.header_cover;
    /**
     * Set only by the M() method of the listener registered in loadInterstitialAd; onBackPressed
     * needs it true before it calls interstitialAd.c().
     */
    boolean adShown = false;

    /**
     * Gives feedback for one answered question and drives the move to the next. Only the exact
     * string "Correct!" counts as right and adds one to score; any other text plays the click
     * sound and colours the bar red. A timer dismisses the dialog after 2000 ms, and that
     * dismissal, not the tap, advances the quiz.
     */
    private void showResult(String result) {
        final Dialog myDialog = new Dialog(this);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View dialogLayout = inflater.inflate(R.layout.dialog_coment, null, false);

        // The fade style is placed on the dialog window's attributes before the dialog is shown.
        WindowManager.LayoutParams params = myDialog.getWindow().getAttributes();
        params.windowAnimations = R.style.FadeAnimation;

        myDialog.setContentView(dialogLayout);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing the dim flag keeps the question and the coloured answer visible behind the
        // feedback strip.
        myDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        myDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView comment = myDialog.findViewById(R.id.tv_comment);

        if (result.equals("Correct!")) {
            if (soundEnabled == 1) {
                correctSound.start();
            }
            score = score + 1;
            comment.setText("சரியான பதில்!");
            // questionIndex has not been advanced yet at this point, so it still selects the bar
            // of the question just answered.
            progressLayout.getChildAt(questionIndex).setBackgroundColor(Color.parseColor("#00c853"));
        } else {
            if (soundEnabled == 1) {
                clickPlayer.start();
            }
            comment.setText("தவறான பதில்!");
            progressLayout.getChildAt(questionIndex).setBackgroundColor(Color.parseColor("#d50000"));
        }

        // Close the feedback dialog automatically after two seconds
        final Timer t = new Timer();
        // The task cancels its own Timer after its single run, so the timer's thread does not
        // outlive the dialog.
        t.schedule(new TimerTask() {
            public void run() {
                myDialog.dismiss();
                t.cancel();

            }
        }, 2000);
        myDialog.show();

        // Registered after show() but well before the 2000 ms timer fires, so it still receives
        // that dismissal. With five questions, answering index 4 makes the index 5; 5 <= 5 holds,
        // so showScore runs instead of reading questions[5].
        myDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                questionIndex = questionIndex + 1;

                if (questions.length <= questionIndex) {
                    showScore();
                } else {
                    showQuestion(questions[questionIndex], options, answers[questionIndex]);
                }
            }
        });

    }

    /**
     * Puts one question on screen. The caller passes questions[questionIndex] and
     * answers[questionIndex], but options and references are read here with the field
     * questionIndex, so the field must already point at the question being shown.
     */
    @SuppressLint({"DefaultLocale", "ClickableViewAccessibility"})
    private void showQuestion(String questionsText, String[][] optionsAll, final String correctAnswer) {
        if (soundEnabled==1) {
            dialogPlayer.start();
        }
        // Progress and counter are one-based: index 2 shows 3.
        progressBar.setProgress(questionIndex + 1);
        questionLengthText.setText(String.valueOf(questionIndex+1));

        Animation slideOut = AnimationUtils.loadAnimation(ChapterQuizActivity.this, R.anim.slide_out_left);
        questionCard.startAnimation(slideOut);
        Animation slideIn = AnimationUtils.loadAnimation(ChapterQuizActivity.this,R.anim.slide_in_right);
        questionCard.startAnimation(slideIn);

        questionText.setText(questionsText);
        referenceText.setText(references[questionIndex]);
        // The four buttons are reused for every question, and the last tap left them disabled,
        // possibly checked and coloured, so all three states are reset before new labels go in.
        optionButtonA.setEnabled(true);
        optionButtonB.setEnabled(true);
        optionButtonC.setEnabled(true);
        optionButtonD.setEnabled(true);

        optionButtonA.setChecked(false);
        optionButtonB.setChecked(false);
        optionButtonC.setChecked(false);
        optionButtonD.setChecked(false);

        optionButtonA.setBackgroundResource(R.drawable.rbtn_bg);
        optionButtonB.setBackgroundResource(R.drawable.rbtn_bg);
        optionButtonC.setBackgroundResource(R.drawable.rbtn_bg);
        optionButtonD.setBackgroundResource(R.drawable.rbtn_bg);

        optionButtonA.setText(optionsAll[questionIndex][0]);
        optionButtonB.setText(optionsAll[questionIndex][1]);
        optionButtonC.setText(optionsAll[questionIndex][2]);
        optionButtonD.setText(optionsAll[questionIndex][3]);

        // Listeners are replaced on every call so they capture this question's correctAnswer. Each
        // listener first disables all four buttons, so a second tap cannot call showResult again
        // while the feedback dialog is open.
        optionButtonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optionButtonA.setEnabled(false);
                optionButtonB.setEnabled(false);
                optionButtonC.setEnabled(false);
                optionButtonD.setEnabled(false);

                // Right or wrong is decided by comparing the tapped button's label with
                // correctAnswer; that button alone gets the green or red background.
                if (optionButtonA.getText().equals(correctAnswer)) {
                    optionButtonA.setBackgroundResource(R.drawable.positiveanswer);
                    showResult("Correct!");
                } else {
                    optionButtonA.setBackgroundResource(R.drawable.negativeanswer);
                    showResult("Wrong!");
                }

            }
        });


        // Same steps as option A, applied to the second button.
        optionButtonB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optionButtonA.setEnabled(false);
                optionButtonB.setEnabled(false);
                optionButtonC.setEnabled(false);
                optionButtonD.setEnabled(false);


                if (optionButtonB.getText().equals(correctAnswer)) {
                    optionButtonB.setBackgroundResource(R.drawable.positiveanswer);
                    showResult("Correct!");
                } else {
                    optionButtonB.setBackgroundResource(R.drawable.negativeanswer);
                    showResult("Wrong!");
                }

            }
        });


        optionButtonC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optionButtonA.setEnabled(false);
                optionButtonB.setEnabled(false);
                optionButtonC.setEnabled(false);
                optionButtonD.setEnabled(false);



                if (optionButtonC.getText().equals(correctAnswer)) {
                    optionButtonC.setBackgroundResource(R.drawable.positiveanswer);
                    showResult("Correct!");
                } else {
                    optionButtonC.setBackgroundResource(R.drawable.negativeanswer);
                    showResult("Wrong!");
                }

            }
        });


        optionButtonD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optionButtonA.setEnabled(false);
                optionButtonB.setEnabled(false);
                optionButtonC.setEnabled(false);
                optionButtonD.setEnabled(false);


                if (optionButtonD.getText().equals(correctAnswer)) {
                    optionButtonD.setBackgroundResource(R.drawable.positiveanswer);
                    showResult("Correct!");
                } else {
                    optionButtonD.setBackgroundResource(R.drawable.negativeanswer);
                    showResult("Wrong!");
                }

            }
        });
    }

    /**
     * Chooses chapter name, header image and question set from chapterNumber. Values 0 to 7 each
     * call one loader; any other value assigns nothing, so the arrays and chapterName keep their
     * earlier values. It must run before createProgressButtons and showQuestion, which read the
     * arrays it fills.
     */
    private void loadChapter() {

        if (chapterNumber == 0) {
            chapterName = "சங்கீதம்";
            headerCover = R.drawable.img_chapter_sangeetham;
            loadPsalmsQuestions();
        } else if (chapterNumber == 1) {
            chapterName = "யோவான்";
            headerCover = R.drawable.img_chapter_yovaan;
            loadJohnQuestions();
        } else if (chapterNumber == 2) {
            chapterName = "தானியேல்";
            headerCover = R.drawable.img_chapter_thaniel;
            loadDanielQuestions();
        } else if (chapterNumber == 3) {
            chapterName = "மத்தேயு";
            headerCover = R.drawable.img_chapter_matthew;
            loadMatthewQuestions();
        } else if (chapterNumber == 4) {
            chapterName = "யோசுவா";
            headerCover = R.drawable.img_chapter_yosuva;
            loadJoshuaQuestions();
        } else if (chapterNumber == 5) {
            chapterName = "2 சாமுவேல்";
            headerCover = R.drawable.img_chapter_samuvel;
            loadSecondSamuelQuestions();
        } else if (chapterNumber == 6) {
            chapterName = "1 இராஜாக்கள்";
            headerCover = R.drawable.img_chapter_i_rajakal;
            loadFirstKingsQuestions();
        } else if (chapterNumber == 7) {
            chapterName = "மாற்கு";
            headerCover = R.drawable.img_chapter_mark;
            loadMarkQuestions();
        }

        // The entry screen and the quiz header get the same name and image.
        chapterText.setText(chapterName);
        quizTitleText.setText(chapterName);
        logoImage.setImageResource(headerCover);
        entryHeaderImage.setImageResource(headerCover);
    }

    /**
     * Each loader replaces all four arrays together: here five questions, four options each, an
     * answer copied from one option, and a reference shown under the question.
     */
    private void loadPsalmsQuestions() {
        questions = new String[]{"கர்த்தர் என் ____; நான் தாழ்ச்சியடையேன்.", "என் கால்களுக்குத் தீபம் எது?", "ஆபத்துக் காலத்தில் நமக்கு அநுகூலமான துணை யார்?", "மிக நீளமான சங்கீதம் எது?", "சங்கீதம் 90 யாருடைய விண்ணப்பம்?"};
        options = new String[][]{{"ராஜா", "மேய்ப்பர்", "கோட்டை", "கேடகம்"}, {"சூரியன்", "சந்திரன்", "உம்முடைய வசனம்", "நட்சத்திரம்"}, {"தேவன்", "ராஜா", "நண்பன்", "செல்வம்"}, {"23", "150", "1", "119"}, {"தாவீது", "மோசே", "சாலொமோன்", "ஆசாப்"}};
        answers = new String[]{"மேய்ப்பர்", "உம்முடைய வசனம்", "தேவன்", "119", "மோசே"};
        references = new String[]{"சங்கீதம் 23:1", "சங்கீதம் 119:105", "சங்கீதம் 46:1", "சங்கீதம் 119:176", "சங்கீதம் 90:1"};
    }

    /**
     * Same shape as loadPsalmsQuestions: five entries per array, with each answer matching one
     * option string verbatim.
     */
    private void loadJohnQuestions() {
        questions = new String[]{"ஆதியிலே ____ இருந்தது.", "இயேசு தண்ணீரைத் திராட்சரசமாக்கின ஊர் எது?", "இரவிலே இயேசுவினிடத்தில் வந்தவன் யார்?", "நான்கு நாள் கல்லறையில் இருந்தவன் யார்?", "நானே வழியும் ____ ஜீவனுமாயிருக்கிறேன்."};
        options = new String[][]{{"வெளிச்சம்", "ஜலம்", "இருள்", "வார்த்தை"}, {"கானா", "நாசரேத்", "பெத்லெகேம்", "எருசலேம்"}, {"யூதாஸ்", "நிக்கொதேமு", "பிலாத்து", "அந்திரேயா"}, {"பேதுரு", "யோவான்", "லாசரு", "தோமா"}, {"ஒளியும்", "வாசலும்", "அப்பமும்", "சத்தியமும்"}};
        answers = new String[]{"வார்த்தை", "கானா", "நிக்கொதேமு", "லாசரு", "சத்தியமும்"};
        references = new String[]{"யோவான் 1:1", "யோவான் 2:11", "யோவான் 3:2", "யோவான் 11:17", "யோவான் 14:6"};
    }

    /**
     * Five entries per array again; the answer text must stay identical to its option for scoring
     * to work.
     */
    private void loadDanielQuestions() {
        questions = new String[]{"தானியேலுக்கு இடப்பட்ட பெயர் என்ன?", "அக்கினிச்சூளையில் போடப்பட்டவர்களில் ஒருவன் யார்?", "சுவரில் எழுதின விரல்களைக் கண்ட ராஜா யார்?", "தானியேல் தினம் எத்தனை வேளை ஜெபம்பண்ணினான்?", "தானியேல் போடப்பட்டது எங்கே?"};
        options = new String[][]{{"பெல்தெஷாத்சார்", "சாத்ராக்", "மேஷாக்", "ஆபேத்நேகோ"}, {"தரியு", "சாத்ராக்", "தானியேல்", "கோரேஸ்"}, {"நேபுகாத்நேச்சார்", "தரியு", "பெல்ஷாத்சார்", "கோரேஸ்"}, {"ஒன்று", "இரண்டு", "ஏழு", "மூன்று"}, {"சிறைச்சாலை", "சிங்கங்களின் கெபி", "சமுத்திரம்", "வனாந்தரம்"}};
        answers = new String[]{"பெல்தெஷாத்சார்", "சாத்ராக்", "பெல்ஷாத்சார்", "மூன்று", "சிங்கங்களின் கெபி"};
        references = new String[]{"தானியேல் 1:7", "தானியேல் 3:21", "தானியேல் 5:5", "தானியேல் 6:10", "தானியேல் 6:16"};
    }

    private void loadMatthewQuestions() {
        questions = new String[]{"இயேசு பிறந்த ஊர் எது?", "இயேசு எத்தனை நாள் உபவாசமாயிருந்தார்?", "மத்தேயு உட்கார்ந்திருந்த இடம் எது?", "ஜலத்தின்மேல் நடந்த சீஷன் யார்?", "ஐந்து அப்பங்களோடு இருந்த மீன்கள் எத்தனை?"};
        options = new String[][]{{"நாசரேத்", "பெத்லெகேம்", "கப்பர்நகூம்", "எருசலேம்"}, {"மூன்று", "ஏழு", "நாற்பது", "பன்னிரண்டு"}, {"ஆயத்துறை", "தேவாலயம்", "படகு", "சந்தை"}, {"யோவான்", "யாக்கோபு", "அந்திரேயா", "பேதுரு"}, {"ஐந்து", "இரண்டு", "ஏழு", "மூன்று"}};
        answers = new String[]{"பெத்லெகேம்", "நாற்பது", "ஆயத்துறை", "பேதுரு", "இரண்டு"};
        references = new String[]{"மத்தேயு 2:1", "மத்தேயு 4:2", "மத்தேயு 9:9", "மத்தேயு 14:29", "மத்தேயு 14:17"};
    }

    private void loadJoshuaQuestions() {
        questions = new String[]{"யோசுவா யாருடைய குமாரன்?", "வேவுகாரரை ஒளித்து வைத்தவள் யார்?", "ஏழாம் நாளில் எரிகோவை எத்தனை முறை சுற்றினார்கள்?", "சாபத்தீடானதில் எடுத்தவன் யார்?", "சூரியன் எதன்மேல் தரித்து நின்றது?"};
        options = new String[][]{{"மோசே", "ஆரோன்", "நூன்", "காலேப்"}, {"ராகாப்", "ரூத்", "தெபொராள்", "மிரியாம்"}, {"ஒன்று", "ஏழு", "மூன்று", "பன்னிரண்டு"}, {"காலேப்", "ஆகான்", "பினெகாஸ்", "எலெயாசார்"}, {"எரிகோ", "ஆயி", "கில்கால்", "கிபியோன்"}};
        answers = new String[]{"நூன்", "ராகாப்", "ஏழு", "ஆகான்", "கிபியோன்"};
        references = new String[]{"யோசுவா 1:1", "யோசுவா 2:4", "யோசுவா 6:15", "யோசுவா 7:1", "யோசுவா 10:12"};
    }

    private void loadSecondSamuelQuestions() {
        questions = new String[]{"தாவீது யூதாவின் ராஜாவாக அபிஷேகம்பண்ணப்பட்ட ஊர் எது?", "யோனத்தானின் குமாரன் யார்?", "பத்சேபாளின் புருஷன் யார்?", "\"நீயே அந்த மனுஷன்\" என்று தாவீதிடம் சொன்னவன் யார்?", "கர்வாலி மரத்தில் தலை மாட்டிக்கொண்டவன் யார்?"};
        options = new String[][]{{"எருசலேம்", "எப்ரோன்", "பெத்லெகேம்", "சீலோ"}, {"மேவிபோசேத்", "அப்சலோம்", "சாலொமோன்", "அம்னோன்"}, {"யோவாப்", "அப்னேர்", "உரியா", "நாபால்"}, {"சாமுவேல்", "காத்", "எலியா", "நாத்தான்"}, {"அம்னோன்", "யோவாப்", "சவுல்", "அப்சலோம்"}};
        answers = new String[]{"எப்ரோன்", "மேவிபோசேத்", "உரியா", "நாத்தான்", "அப்சலோம்"};
        references = new String[]{"2 சாமுவேல் 2:4", "2 சாமுவேல் 9:6", "2 சாமுவேல் 11:3", "2 சாமுவேல் 12:7", "2 சாமுவேல் 18:9"};
    }

    private void loadFirstKingsQuestions() {
        questions = new String[]{"சாலொமோன் தேவனிடம் கேட்டது என்ன?", "சாலொமோனைச் சோதிக்க வந்தது எந்த தேசத்தின் ராஜஸ்திரீ?", "எலியாவுக்கு அப்பமும் இறைச்சியும் கொண்டுவந்தவை எவை?", "எலியா பாகாலின் தீர்க்கதரிசிகளைக் கூட்டின பர்வதம் எது?", "நாபோத்தின் திராட்சத்தோட்டத்தை விரும்பின ராஜா யார்?"};
        options = new String[][]{{"செல்வம்", "ஞானமுள்ள இருதயம்", "நீடித்த ஆயுசு", "வெற்றி"}, {"எகிப்து", "தீரு", "சேபா", "மோவாப்"}, {"காகங்கள்", "புறாக்கள்", "கழுகுகள்", "காடைகள்"}, {"சீனாய்", "ஓரேப்", "சீயோன்", "கர்மேல்"}, {"சவுல்", "ஆகாப்", "யெரொபெயாம்", "ரெகொபெயாம்"}};
        answers = new String[]{"ஞானமுள்ள இருதயம்", "சேபா", "காகங்கள்", "கர்மேல்", "ஆகாப்"};
        references = new String[]{"1 இராஜாக்கள் 3:9", "1 இராஜாக்கள் 10:1", "1 இராஜாக்கள் 17:6", "1 இராஜாக்கள் 18:20", "1 இராஜாக்கள் 21:2"};
    }

    private void loadMarkQuestions() {
        questions = new String[]{"இயேசு ஞானஸ்நானம் பெற்ற நதி எது?", "லேவி யாருடைய குமாரன்?", "அசுத்த ஆவிகள் எவைகளுக்குள் போயின?", "யவீருவின் மகளுக்கு வயது எத்தனை?", "எரிகோவில் பார்வையடைந்த குருடன் யார்?"};
        options = new String[][]{{"யோர்தான்", "நைல்", "ஐபிராத்து", "கீதோன்"}, {"செபெதேயு", "அல்பேயு", "யோனா", "யோசேப்பு"}, {"ஆடுகள்", "மாடுகள்", "பன்றிகள்", "குதிரைகள்"}, {"ஏழு", "பத்து", "மூன்று", "பன்னிரண்டு"}, {"லாசரு", "சகேயு", "யவீரு", "பர்திமேயு"}};
        answers = new String[]{"யோர்தான்", "அல்பேயு", "பன்றிகள்", "பன்னிரண்டு", "பர்திமேயு"};
        references = new String[]{"மாற்கு 1:9", "மாற்கு 2:14", "மாற்கு 5:13", "மாற்கு 5:42", "மாற்கு 10:46"};
    }

    /**
     * Called from the watch button. It hides the button and shows adProgressBar, then assigns
     * rewardedVideoAd from n.a(this) and registers the listener object. Finally it passes the
     * reward_video string and a new e_2.a_2().a() result to rewardedVideoAd.a. The button comes
     * back either in d0() when V() is true or in a(int), so the user can press it again.
     */
    private void loadRewardVideo(){
        adProgressBar.setVisibility(View.VISIBLE);
        watchAdButton.setVisibility(View.GONE);
        rewardedVideoAd = n.a(this);
        rewardedVideoAd.a(new d_2() {

            @Override
            public void Y() {

            }

            // The only listener method that opens the quiz: it hides the entry and score layouts
            // and shows quizLayout.
            @Override
            public void a(b_2 rewardItem) {
                entryLayout.setVisibility(View.GONE);
                quizLayout.setVisibility(View.VISIBLE);
                scoreLayout.setVisibility(View.GONE);
            }

            @Override
            public void L() {

            }

            @Override
            public void d0() {
                // Spinner and button are restored only when V() returns true, and w() is called in
                // the same branch.
                if (rewardedVideoAd.V()) {
                    adProgressBar.setVisibility(View.GONE);
                    watchAdButton.setVisibility(View.VISIBLE);
                    rewardedVideoAd.w();
                }
            }

            @Override
            public void Z() {

            }

            @Override
            public void a(int errorCode) {
                adProgressBar.setVisibility(View.GONE);
                watchAdButton.setVisibility(View.VISIBLE);
                Toast.makeText(ChapterQuizActivity.this, "Failed to load video!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void S() {

            }

            @Override
            public void M() {

            }
        });

        rewardedVideoAd.a(getString(R.string.reward_video),
                new e_2.a_2().a());
    }

    /**
     * Switches from the quiz layout to the score layout and fills in score, chapter name and
     * total. The chapter title, total, result card and share button are made visible in a runnable
     * posted 1000 ms later, together with the score sound and the shake animation.
     */
    private void showScore() {

        quizLayout.startAnimation(fadeOutAnimation);
        quizLayout.setVisibility(View.GONE);
        scoreLayout.setVisibility(View.VISIBLE);
        scoreLayout.startAnimation(pushUpInAnimation);
        scoreText.setText(String.valueOf(score));
        scoreTitleText.setText(chapterName);
        totalQuestionsText.setText("Total Questions : " + questions.length);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (soundEnabled == 1) {
                    scoreSound.start();
                }
                scoreTitleText.setVisibility(View.VISIBLE);
                totalQuestionsText.setVisibility(View.VISIBLE);
                resultCard.setVisibility(View.VISIBLE);
                resultCard.startAnimation(AnimationUtils.loadAnimation(ChapterQuizActivity.this, R.anim.shake));
                shareButton.setVisibility(View.VISIBLE);


            }
        }, 1000);
    }

    /**
     * Adds one plain Button per question to the prg layout, so questions must already be set by
     * loadChapter. All buttons share one params object: width 0 with weight 1 splits the row
     * equally, height is 20 px and each bar has a 2 px left margin. Five questions give five equal
     * bars with ids 1 to 5. questionNumberButton ends up referring only to the last bar.
     */
    private void createProgressButtons() {
        progressLayout = findViewById(R.id.prg);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 20);
        params.weight = 1.0f;
        params.setMargins(2, 0, 0, 0);
        for (int i = 0; i < questions.length; i++) {
            questionNumberButton = new Button(this);
            questionNumberButton.setId(i + 1);
            questionNumberButton.setLayoutParams(params);
            questionNumberButton.setBackgroundColor(getResources().getColor(R.color.colorMenuOpen));
            progressLayout.addView(questionNumberButton);

        }
    }

    /**
     * Run from onCreate only for users without the ad-free setting. It creates interstitialAd,
     * passes it the intestrial_chapter string and a new adRequest, and registers a listener. That
     * listener's M() sets adShown, and its J() plays the slide transition and finishes the
     * activity.
     */
    private void loadInterstitialAd() {

        interstitialAd = new k(this);
        interstitialAd.a(getString(R.string.intestrial_chapter));
        adRequest = new e_2.a_2()
                .a();
        interstitialAd.a(adRequest);
        interstitialAd.a(new com.google.android.gms.ads.c_2() {
            @Override
            public void J() {
                super.J();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
            }

            @Override
            public void M() {
                adShown = true;
            }

        });
    }

    /**
     * From the score screen, with adShown true and b() true, back calls interstitialAd.c() and
     * leaves closing the activity to the J() method. In every other case it goes back normally
     * with the slide transition. The check order matters: adShown can only become true inside the
     * listener set in loadInterstitialAd, so interstitialAd is never null when b() is reached,
     * even for ad-free users.
     */
    @Override
    public void onBackPressed() {
        if (scoreLayout.getVisibility() == View.VISIBLE && adShown && interstitialAd.b()) {
            interstitialAd.c();
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        }
    }

    /**
     * Setup order matters: views are looked up first, then loadChapter fills the arrays, then
     * createProgressButtons builds bars from questions.length, and only then is the first question
     * shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_quiz);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // A missing extra gives 0, the first chapter in loadChapter.
        chapterNumber = getIntent().getIntExtra("level", 0);
        optionButtonA = findViewById(R.id.option1);
        optionButtonB = findViewById(R.id.option2);
        optionButtonC = findViewById(R.id.option3);
        optionButtonD = findViewById(R.id.option4);
        questionCard = findViewById(R.id.card_question);
        questionText = findViewById(R.id.question);
        questionLengthText = findViewById(R.id.tv_ques_length);
        progressBar = findViewById(R.id.progressBar);
        scoreLayout = findViewById(R.id.layout_score);
        entryLayout = findViewById(R.id.layout_entry);
        quizLayout = findViewById(R.id.layout_quiz);
        totalQuestionsText = findViewById(R.id.tv_total_question);
        resultCard = findViewById(R.id.card_score);
        scoreTitleText = findViewById(R.id.tv_score_title);
        scoreText = findViewById(R.id.tv_score);
        chapterText = findViewById(R.id.tv_chapter);
        adProgressBar = findViewById(R.id.progress_ad);
        watchAdButton = findViewById(R.id.btn_watch_ad);
        referenceText = findViewById(R.id.tv_title);
        closeImage = findViewById(R.id.iv_close);
        entryHeaderImage = findViewById(R.id.iv_entry_header);
        logoImage = findViewById(R.id.iv_quiz_header);
        quizTitleText = findViewById(R.id.tv_quiz_title);
        shareButton = findViewById(R.id.btn_share);


        // Load the animation
        pushUpInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);

        // Read before any player is used, so this one value decides for the whole screen whether
        // sounds play.
        soundEnabled = PlayerDataStore.getSoundSetting(this);
        // Load the soundPlayer
        correctSound = MediaPlayer.create(getApplicationContext(), R.raw.winner);
        MediaPlayer.create(getApplicationContext(), R.raw.wrong);
        scoreSound = MediaPlayer.create(getApplicationContext(), R.raw.correct_answer);
        MediaPlayer.create(getApplicationContext(), R.raw.fail);
        dialogPlayer = MediaPlayer.create(getApplicationContext(), R.raw.dialog);
        clickPlayer = MediaPlayer.create(getApplicationContext(), R.raw.chapter_quiz_click);

        if (!PlayerDataStore.isAdFree(this)) {
            //Load the InterstitialAd
            loadInterstitialAd();
        }
        loadChapter();
        createProgressButtons();

        // questionIndex is still 0 on a fresh activity, so the first question is always prepared
        // here, even when the entry layout hides it.
        if (questionIndex == 0) {
            showQuestion(questions[questionIndex], options, answers[questionIndex]);
        }

        // Ad-free users skip the entry screen that asks for a reward video
        if (PlayerDataStore.isAdFree(this)) {
            entryLayout.setVisibility(View.GONE);
            quizLayout.setVisibility(View.VISIBLE);
        } else {
            entryLayout.setVisibility(View.VISIBLE);
            quizLayout.setVisibility(View.GONE);
        }

        // The score layout stays hidden until showScore.
        scoreLayout.setVisibility(View.GONE);

        watchAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRewardVideo();
            }
        });

        // The close icon goes through onBackPressed, so it gets the same interstitial handling as
        // the back key.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flags open the chosen target as a new document task and keep it out of the
                // activity history once the user leaves it.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                share.putExtra(Intent.EXTRA_SUBJECT, "Bible Quiz Tamil");
                // Built from the live values: for example, five questions and a score of 3 give a
                // header containing "5-க்கு 3".
                String shareHeader = "நான் "+ chapterName + " அதிகாரத்தில் " + questions.length + "-க்கு " + score + " மதிப்பெண்கள் எடுத்தேன்.\n";
                String shareBody = shareHeader + "இது ஒரு வேதாகம வினாடி வினாவிற்கான சிறந்த செயலி. நீங்களும் பயன்படுத்துங்கள் பயன்பெறுங்கள்!\n\n";
                // The store link is built from this app's own package name.
                share.putExtra(Intent.EXTRA_TEXT, shareBody + "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "\n");
                startActivity(Intent.createChooser(share, "Share your score!"));

            }
        });

    }

    @Override
    public void onDestroy() {
        // rewardedVideoAd is created only by loadRewardVideo, so this call and the matching ones
        // in onPause and onResume are skipped until the watch button has been used.
        if (rewardedVideoAd != null) {
            rewardedVideoAd.b(this);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (rewardedVideoAd != null) {
            // Skipped while no reward video has been requested.
            rewardedVideoAd.c(this);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (rewardedVideoAd != null) {
            // Skipped while no reward video has been requested.
            rewardedVideoAd.a(this);
        }
        super.onResume();
    }
}
