/*
 * Runs a fixed text-answer quiz. The question list is built once, when the activity is
 * constructed. onCreate wires up the views and shows the first question. Each press of submit
 * grades the typed answer, moves a shared index forward, and then shows either the next question
 * or the final score. currentQuestionIndex and score live only in this activity instance, so they
 * start again from zero whenever a new instance is created.
 */
package babu88.babu88app.babu88casino.babu88game

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

class BabuGame : AppCompatActivity() {
    private lateinit var questionTextView: TextView
    private lateinit var answerEditText: EditText
    private lateinit var submitButton: Button
    private lateinit var scoreTextView: TextView

    /**
     * Built during construction, which works because createQuestions reads no view or other field.
     */
    private val questions = createQuestions()
    /**
     * Points at the question on screen. It runs from 0 to questions.size - 1 while answering and
     * equals questions.size once the quiz is over.
     */
    private var currentQuestionIndex = 0
    /**
     * Counts correct answers, so it never exceeds questions.size.
     */
    private var score = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_babu_game)

        questionTextView = findViewById(R.id.questionTextView)
        answerEditText = findViewById(R.id.answerEditText)
        submitButton = findViewById(R.id.submitButton)
        scoreTextView = findViewById(R.id.scoreTextView)

        submitButton.setOnClickListener {
            checkAnswer()
        }

        // Must come after the findViewById calls, because displayQuestion writes to the lateinit
        // views.
        displayQuestion()
    }

    private fun displayQuestion() {
        // There is no bounds check here. Callers only reach this when the index is below
        // questions.size: onCreate with 0 on a non-empty list, and checkAnswer after its own test.
        val question = questions[currentQuestionIndex]
        questionTextView.text = question.text
        answerEditText.setText("")
    }

    private fun checkAnswer() {
        // The text is compared exactly as typed, without trimming, so "5 " does not match "5".
        val userAnswer = answerEditText.text.toString()
        val correctAnswer = questions[currentQuestionIndex].answer

        // Matches the whole string while ignoring case: "TRAVELING" scores for "Traveling", but
        // "48" does not score for "48 minutes".
        if (userAnswer.equals(correctAnswer, ignoreCase = true)) {
            score++
        }

        // Advances whether or not the answer was right, so each question is asked exactly once.
        currentQuestionIndex++
        if (currentQuestionIndex < questions.size) {
            displayQuestion()
        } else {
            showQuizResult()
        }
    }

    private fun showQuizResult() {
        questionTextView.text = "Quiz Complete!"
        // Disabling both controls stops further submissions, which would otherwise index past the
        // end of questions.
        answerEditText.isEnabled = false
        submitButton.isEnabled = false
        // For example, 12 correct out of 15 shows "Score: 12/15".
        scoreTextView.text = "Score: $score/${questions.size}"
    }

    private fun createQuestions(): List<Question> {
        return listOf(
            Question("How many players are on the court for each team in a standard basketball game?", "5"),
            Question("What is the regulation height of the basketball hoop in feet?", "10"),
            Question("What is the maximum number of steps a player can take without dribbling the ball?", "2"),
            Question("What is the term used when a player takes too many steps without dribbling?", "Traveling"),
            Question("What is the penalty for traveling?", "Turnover"),
            Question("What is the term used when a player bounces the ball off the backboard and catches it?", "Self-pass"),
            Question("What is the term used when a player touches the ball on its way downward after it has touched the backboard?", "Goaltending"),
            Question("What is the duration of a standard NBA game?", "48 minutes"),
            Question("What is the term used when a player scores three points by shooting the ball from behind the three-point line?", "Three-pointer"),
            Question("What is the term used when a player scores two points by shooting the ball inside the three-point line?", "Two-pointer"),
            Question("What is the term used when a player scores one point by shooting a free throw?", "Free throw"),
            Question("What is the term used when a player fouls an opponent while shooting, and the opponent is awarded two free throws?", "Shooting foul"),
            Question("What is the term used when a player gains illegal control of the ball?", "Carry"),
            Question("What is the term used when a player catches the ball after it has been shot and has not touched the rim or backboard?", "Airball"),
            Question("What is the term used when a player touches the ball while it is still in the cylinder above the rim?", "Basket interference")
        )
    }

    /**
     * Pairs a prompt with its expected answer. It is a nested class rather than an inner one, so
     * it holds no reference to the activity.
     */
    class Question(val text: String, val answer: String)
}
