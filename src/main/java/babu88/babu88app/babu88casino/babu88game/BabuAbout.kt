/*
 * Shows a fixed information screen: the activity hides its action bar, inflates its layout and
 * fills a single TextView with a two-paragraph description of a basketball test.
 */
package babu88.babu88app.babu88casino.babu88game

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

class BabuAbout : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_babu_about)

        val aboutText: TextView = findViewById(R.id.about_text)
        // The text is set in code, and the "\n\n" leaves a blank line between the two paragraphs.
        aboutText.text = "This test is designed to assess your knowledge of basketball games. It consists of multiple-choice questions, and you will have a limited time to answer them. The questions will cover various aspects of the game, including its history, rules, players, and strategies.\n\n" +
                "The test begins with a few introductory questions to warm up, followed by more challenging questions as you progress. The questions are designed to test your ability to recall information, analyze situations, and make quick judgments."
    }
}
