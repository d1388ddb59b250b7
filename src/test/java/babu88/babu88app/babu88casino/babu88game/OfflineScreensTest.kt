/*
 * Checks the offline screens without any network setup: the menu's two buttons, the basketball
 * quiz and the about text. The quiz test types each answer and submits it, relying on the game to
 * clear the field and show a new question after every submit. After fifteen answers it reads the
 * final state, where the inputs are disabled and the score is shown.
 */
package babu88.babu88app.babu88casino.babu88game

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OfflineScreensTest {
    @Test
    fun menuButtonsOpenQuizAndAbout() {
        // Each click queues its own intent, so reading nextStartedActivity right after a click
        // pairs it with that button.
        val menu = Robolectric.buildActivity(BabuMenu::class.java).setup().get()
        menu.findViewById<Button>(R.id.babu_game).performClick()
        assertEquals(BabuGame::class.java.name, shadowOf(menu).nextStartedActivity.component?.className)
        menu.findViewById<Button>(R.id.babu_about).performClick()
        assertEquals(BabuAbout::class.java.name, shadowOf(menu).nextStartedActivity.component?.className)
    }

    @Test
    fun quizScoresAnswersEqualIgnoringCaseOnly() {
        val game = Robolectric.buildActivity(BabuGame::class.java).setup().get()
        val question = game.findViewById<TextView>(R.id.questionTextView)
        val answer = game.findViewById<EditText>(R.id.answerEditText)
        val submit = game.findViewById<Button>(R.id.submitButton)
        // Questions 1, 8 and 15 are answered with a padded, a partial and an empty entry.
        val answers = listOf(" 5", "10", "2", "TRAVELING", "turnover", "self-pass", "goaltending", "48",
            "three-POINTER", "two-pointer", "free throw", "shooting foul", "carry", "airball", "")
        // Every question text must be new and the field empty before typing, so a repeated
        // question or a leftover entry fails at once.
        val seen = mutableSetOf<String>()
        for (entry in answers) {
            assertTrue(seen.add(question.text.toString()))
            assertEquals("", answer.text.toString())
            answer.setText(entry)
            submit.performClick()
        }
        assertEquals("Quiz Complete!", question.text.toString())
        assertFalse(answer.isEnabled)
        assertFalse(submit.isEnabled)
        // Of 15 answers the three odd entries miss, leaving 12; the mixed-case answers still
        // count, showing that only letter case is ignored, not surrounding spaces.
        assertEquals("Score: 12/15", game.findViewById<TextView>(R.id.scoreTextView).text.toString())
    }

    @Test
    fun aboutShowsDescription() {
        val about = Robolectric.buildActivity(BabuAbout::class.java).setup().get()
        val text = about.findViewById<TextView>(R.id.about_text).text.toString()
        // Only the opening and closing sentences are pinned, so the middle of the description can
        // change without breaking this test.
        assertTrue(text.startsWith("This test is designed to assess your knowledge of basketball games."))
        assertTrue(text.endsWith("analyze situations, and make quick judgments."))
    }
}
