package com.pellenix.biblequiztamil.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.b0.c_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.k;
import com.pellenix.biblequiztamil.R;

import java.util.Timer;
import java.util.TimerTask;

public class ChapterQuizActivity extends AppCompatActivity {
    int chapterNumber = 0;
    String[] questions;
    String[][] options;
    String[] answers;
    String[] references;

    int questionIndex = 0;
    int score = 0;

    TextView questionText;
    TextView questionLengthText;
    TextView scoreText;
    TextView scoreLabelText;
    TextView scoreTitleText;
    TextView chapterText;
    TextView chapterText2;
    TextView quizTitleText;
    ProgressBar progressBar;
    Button nextButton;
    RelativeLayout rootLayout;
    LinearLayout quizLayout;
    LinearLayout bottomLayout;
    LinearLayout progressLayout;
    RadioButton optionButtonA;
    RadioButton optionButtonB;
    RadioButton optionButtonC;
    RadioButton optionButtonD;

    CardView resultCard;
    CardView questionCard;

    Animation slideOutAnimation;
    Animation fadeOutAnimation;

    ImageView logoImage;
    ImageView bannerImage;
    ImageView entryHeaderImage;

    String chapterName;
    MediaPlayer correctSound;
    MediaPlayer clickSound;
    MediaPlayer dialogPlayer;
    MediaPlayer clickPlayer;
    int soundEnabled = 1;
    ProgressBar adProgressBar;

    k adView;
    e_2 adRequest;
    private Button primaryButton;
    private Button secondaryButton;
    private c_2 adInstance;
    int headerCover = R.drawable.header_cover;
    boolean adShown = false;

    private void showResult(String result) {
        final Dialog myDialog = new Dialog(this);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View dialogLayout = inflater.inflate(R.layout.dialog_coment, null, false);

        WindowManager.LayoutParams params = myDialog.getWindow().getAttributes();
        params.windowAnimations = R.style.FadeAnimation;

        myDialog.setContentView(dialogLayout);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        myDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView comment = myDialog.findViewById(R.id.tv_comment);

        if (result.equals("Correct!")) {
            if (soundEnabled == 1) {
                correctSound.start();
            }
            score = score + 1;
            comment.setText("சரியான பதில்!");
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
        t.schedule(new TimerTask() {
            public void run() {
                myDialog.dismiss();
                t.cancel();

            }
        }, 2000);
        myDialog.show();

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

    @SuppressLint({"DefaultLocale", "ClickableViewAccessibility"})
    private void showQuestion(String questionsText, String[][] optionsAll, final String correctAnswer) {
        if (soundEnabled==1) {
            dialogPlayer.start();
        }
        progressBar.setProgress(questionIndex + 1);
        questionLengthText.setText(String.valueOf(questionIndex+1));

        Animation slideOut = AnimationUtils.loadAnimation(ChapterQuizActivity.this, R.anim.slide_out_left);
        questionCard.startAnimation(slideOut);
        Animation slideIn = AnimationUtils.loadAnimation(ChapterQuizActivity.this,R.anim.slide_in_right);
        questionCard.startAnimation(slideIn);

        questionText.setText(questionsText);
        chapterText2.setText(references[questionIndex]);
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

        optionButtonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optionButtonA.setEnabled(false);
                optionButtonB.setEnabled(false);
                optionButtonC.setEnabled(false);
                optionButtonD.setEnabled(false);

                if (optionButtonA.getText().equals(correctAnswer)) {
                    optionButtonA.setBackgroundResource(R.drawable.positiveanswer);
                    showResult("Correct!");
                } else {
                    optionButtonA.setBackgroundResource(R.drawable.negativeanswer);
                    showResult("Wrong!");
                }

            }
        });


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



}
