package com.pellenix.biblequiztamil.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.k;
import com.google.android.gms.ads.n;
import com.pellenix.biblequiztamil.R;
import common.data.local.prefs.PlayerDataStore;

// Chapter quiz screen: loads the chapter's questions, builds the progress strip,
// shows the score and handles the reward video, interstitial ad and share action.
public class ChapterQuizActivity extends AppCompatActivity {

    TextView questionLengthText;
    TextView questionText;
    RadioButton optionButtonA, optionButtonB, optionButtonC, optionButtonD;

    private c_2 adListener;
    ProgressBar progressBar, adProgressBar;
    Button nextButton;
    private Button hintButton;
    String[] questions;
    String[][] options;
    String[] answers;
    RelativeLayout rootLayout;
    LinearLayout quizLayout, bottomLayout, progressLayout;
    CardView questionCard,resultCard;
    private Button questionNumberButton;
    int chapterNumber = 0;
    int questionIndex = 0;
    int score = 0;
    TextView scoreText, totalQuestionsText, scoreTitleText, chapterText2, chapterText, quizTitleText;
    Animation slideOutAnimation, fadeOutAnimation;
    MediaPlayer correctSound, dialogPlayer, clickSound, clickPlayer;
    ImageView bannerImage;
    ImageView logoImage, entryHeaderImage;
    k adView;
    e_2 adRequest;
    String chapterName;
    int soundEnabled = 1;

    int headerCover = R.drawable.header_cover;
    boolean adShown = false;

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

        chapterText2.setText(chapterName);
        quizTitleText.setText(chapterName);
        logoImage.setImageResource(headerCover);
        entryHeaderImage.setImageResource(headerCover);
    }

    private void loadRewardVideo(){
        adProgressBar.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.GONE);
        adListener = n.a(this);
        adListener.a(new com.google.android.gms.ads.b0.d_2() {

            @Override
            public void Y() {

            }

            @Override
            public void a(b_2 rewardItem) {
                bottomLayout.setVisibility(View.GONE);
                quizLayout.setVisibility(View.VISIBLE);
                rootLayout.setVisibility(View.GONE);
            }

            @Override
            public void L() {

            }

            @Override
            public void d0() {
                if (adListener.V()) {
                    adProgressBar.setVisibility(View.GONE);
                    nextButton.setVisibility(View.VISIBLE);
                    adListener.w();
                }
            }

            @Override
            public void Z() {

            }

            @Override
            public void a(int errorCode) {
                adProgressBar.setVisibility(View.GONE);
                nextButton.setVisibility(View.VISIBLE);
                Toast.makeText(ChapterQuizActivity.this, "Failed to load video!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void S() {

            }

            @Override
            public void M() {

            }
        });

        adListener.a(getString(R.string.reward_video),
                new e_2.a_2().a());
    }

    private void showScore() {

        quizLayout.startAnimation(fadeOutAnimation);
        quizLayout.setVisibility(View.GONE);
        rootLayout.setVisibility(View.VISIBLE);
        rootLayout.startAnimation(slideOutAnimation);
        scoreText.setText(String.valueOf(score));
        scoreTitleText.setText(chapterName);
        totalQuestionsText.setText("Total Questions : " + questions.length);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (soundEnabled == 1) {
                    clickSound.start();
                }
                scoreTitleText.setVisibility(View.VISIBLE);
                totalQuestionsText.setVisibility(View.VISIBLE);
                resultCard.setVisibility(View.VISIBLE);
                resultCard.startAnimation(AnimationUtils.loadAnimation(ChapterQuizActivity.this, R.anim.shake));
                hintButton.setVisibility(View.VISIBLE);


            }
        }, 1000);
    }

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

    private void loadInterstitialAd() {

        adView = new k(this);
        adView.a(getString(R.string.intestrial_chapter));
        adRequest = new e_2.a_2()
                .a();
        adView.a(adRequest);
        adView.a(new com.google.android.gms.ads.c_2() {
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

    @Override
    public void onBackPressed() {
        if (rootLayout.getVisibility() == View.VISIBLE && adShown && adView.b()) {
            adView.c();
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_quiz);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        chapterNumber = getIntent().getIntExtra("level", 0);
        optionButtonA = findViewById(R.id.option1);
        optionButtonB = findViewById(R.id.option2);
        optionButtonC = findViewById(R.id.option3);
        optionButtonD = findViewById(R.id.option4);
        questionCard = findViewById(R.id.card_question);
        questionText = findViewById(R.id.question);
        questionLengthText = findViewById(R.id.tv_ques_length);
        progressBar = findViewById(R.id.progressBar);
        rootLayout = findViewById(R.id.layout_score);
        bottomLayout = findViewById(R.id.layout_entry);
        quizLayout = findViewById(R.id.layout_quiz);
        totalQuestionsText = findViewById(R.id.tv_total_question);
        resultCard = findViewById(R.id.card_score);
        scoreTitleText = findViewById(R.id.tv_score_title);
        scoreText = findViewById(R.id.tv_score);
        chapterText = findViewById(R.id.tv_chapter);
        adProgressBar = findViewById(R.id.progress_ad);
        nextButton = findViewById(R.id.btn_watch_ad);
        chapterText2 = findViewById(R.id.tv_title);
        bannerImage = findViewById(R.id.iv_close);
        entryHeaderImage = findViewById(R.id.iv_entry_header);
        logoImage = findViewById(R.id.iv_quiz_header);
        quizTitleText = findViewById(R.id.tv_quiz_title);
        hintButton = findViewById(R.id.btn_share);


        // Load the animation
        slideOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);

        soundEnabled = PlayerDataStore.getSoundSetting(this);
        // Load the soundPlayer
        correctSound = MediaPlayer.create(getApplicationContext(), R.raw.winner);
        MediaPlayer.create(getApplicationContext(), R.raw.wrong);
        clickSound = MediaPlayer.create(getApplicationContext(), R.raw.correct_answer);
        MediaPlayer.create(getApplicationContext(), R.raw.fail);
        dialogPlayer = MediaPlayer.create(getApplicationContext(), R.raw.dialog);
        clickPlayer = MediaPlayer.create(getApplicationContext(), R.raw.chapter_quiz_click);

        if (!PlayerDataStore.isAdFree(this)) {
            //Load the InterstitialAd
            loadInterstitialAd();
        }
        loadChapter();
        createProgressButtons();

        if (questionIndex == 0) {
            showQuestion(questions[questionIndex], options, answers[questionIndex]);
        }

        // Ad-free users skip the entry screen that asks for a reward video
        if (PlayerDataStore.isAdFree(this)) {
            bottomLayout.setVisibility(View.GONE);
            quizLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            quizLayout.setVisibility(View.GONE);
        }

        rootLayout.setVisibility(View.GONE);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRewardVideo();
            }
        });

        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        hintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                share.putExtra(Intent.EXTRA_SUBJECT, "Bible Quiz Tamil");
                String shareHeader = "நான் "+ chapterName + " அதிகாரத்தில் " + questions.length + "-க்கு " + score + " மதிப்பெண்கள் எடுத்தேன்.\n";
                String shareBody = shareHeader + "இது ஒரு வேதாகம வினாடி வினாவிற்கான சிறந்த செயலி. நீங்களும் பயன்படுத்துங்கள் பயன்பெறுங்கள்!\n\n";
                share.putExtra(Intent.EXTRA_TEXT, shareBody + "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "\n");
                startActivity(Intent.createChooser(share, "Share your score!"));

            }
        });

    }

    @Override
    public void onDestroy() {
        if (adListener != null) {
            adListener.b(this);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adListener != null) {
            adListener.c(this);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (adListener != null) {
            adListener.a(this);
        }
        super.onResume();
    }
}
