/*
 * Shows the menu layout with the action bar hidden and wires its two buttons to open BabuGame or
 * BabuAbout, each by starting a new activity while the menu stays open beneath it.
 */
package babu88.babu88app.babu88casino.babu88game

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

class BabuMenu : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_babu_menu)

        findViewById<View>(R.id.babu_game).setOnClickListener {
            startActivity(Intent(this, BabuGame::class.java))
        }
        findViewById<View>(R.id.babu_about).setOnClickListener {
            startActivity(Intent(this, BabuAbout::class.java))
        }
    }
}
