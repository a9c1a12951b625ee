/*
 * Runs the chat screen against the local backend, which a JUnit rule prepares for each test.
 * openChat signs in and walks to the chat destination. A second ConversationsClient, acting as a
 * teammate, sends, types and reads messages, so both directions are checked. The failure test
 * swaps the cached USR code just before the Chat tap, so the app asks the backend to join a USR it
 * rejects.
 */
package com.alratec.vigilance.android.chatandlivestream

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.cache.AppCache
import com.alratec.vigilance.android.testing.AppTestSupport
import com.alratec.vigilance.android.testing.AppTestSupport.app
import com.alratec.vigilance.android.testing.AppTestSupport.idleUntil
import com.alratec.vigilance.android.testing.AppTestSupport.texts
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.Message
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The USR's chat screen (reached by its tile on the USR's details). */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {

    @get:Rule
    val backend = AppTestSupport.BackendAndDevice()

    /** Opens the USR's details as a user does, then taps its Chat tile. */
    private fun openChat(usrCode: String? = null): BottomNavigationActivity {
        val home = AppTestSupport.signIn()
        val nav = AppTestSupport.openUsr(home, "USR-24031")
        // Set after openUsr and before the Chat tap, so the chat screen picks up this code instead
        // of the opened USR's.
        usrCode?.let { AppCache.usrCode = it }
        AppTestSupport.tap(home.window.decorView, "Chat")
        // Waits on the navigation controller rather than on views, so the check holds whatever the
        // fragment shows first.
        idleUntil { nav.currentDestination?.id == R.id.chatFragment }
        return home
    }

    /** A teammate's own chat client, a participant of the USR's conversation. */
    private fun teammateConversation(usrCode: String): Conversation {
        // The client arrives through a callback, hence the nullable var and the idle wait.
        var client: ConversationsClient? = null
        ConversationsClient.create(app, "Lee Marsh (lee.marsh@company.example)",
            ConversationsClient.Properties.newBuilder().createProperties()) { client = it }
        idleUntil { client != null }
        var conversation: Conversation? = null
        // The first lookup fails until the teammate is added, as the backend join does for the app.
        while (conversation == null) {
            // Polls every 100 ms. The listener only assigns on success, so a failed lookup leaves
            // conversation null for the next round.
            client!!.getConversation(usrCode, CallbackListener { conversation = it })
            AppTestSupport.idleFor(100)
        }
        return conversation!!
    }

    private fun messagesOf(conversation: Conversation): List<String> {
        var messages: List<Message>? = null
        // Reads up to the last 50 messages, more than any test here sends.
        conversation.getLastMessages(50) { messages = it }
        idleUntil { messages != null }
        // The author is the full identity string, joined to the body with a colon.
        return messages!!.map { "${it.author}: ${it.body}" }
    }

    @Test
    fun chatExchangesMessages() {
        val home = openChat()
        // Token, join through the backend, then the conversation's history loads.
        idleUntil { "Dana Whitfield (dana.whitfield@company.example)" in backend.records("conversations") }
        // Only after the progress view hides is the message list queried.
        idleUntil { home.findViewById<View>(R.id.cl_progress_bar).visibility == View.GONE }
        val chat = home.findViewById<View>(R.id.rclr_view_chat)

        val teammate = teammateConversation("USR-24031")
        teammate.sendMessage(Message.options().withBody("On my way")) {}
        // The chat list shows the sender's short name and the body as separate texts.
        idleUntil { texts(chat).containsAll(listOf("Lee Marsh", "On my way")) }
        teammate.typing()
        // The typing line is searched across the whole screen, not just the list.
        idleUntil { "Lee Marsh is typing..." in texts(home) }

        val input = home.findViewById<EditText>(R.id.et_message)
        input.setText("Hello team")
        home.findViewById<View>(R.id.iv_send).performClick()
        // Waits both for the sent message in the list and for the input being cleared.
        idleUntil { "Hello team" in texts(chat) && input.text.isEmpty() }
        // The teammate's view of the history proves the message reached the conversation, in send
        // order and under the app user's identity.
        assertEquals(
            listOf("Lee Marsh (lee.marsh@company.example): On my way", "Dana Whitfield (dana.whitfield@company.example): Hello team"),
            messagesOf(teammate)
        )

        // A blank message is not sent.
        input.setText("   ")
        home.findViewById<View>(R.id.iv_send).performClick()
        AppTestSupport.idleFor(300)
        // Counted from the teammate's side after a 300 ms idle; a sent message would make it
        // three.
        assertEquals(2, messagesOf(teammate).size)
    }

    @Test
    fun failedJoinIsReported() {
        // The USR is gone from the server by the time its chat opens: the backend join fails.
        val home = openChat(usrCode = "USR-99999")
        idleUntil { home.findViewById<View>(R.id.cl_error_message).visibility == View.VISIBLE }
        // The error panel names the rejected USR code.
        assertEquals("No assignment USR-99999", home.findViewById<TextView>(R.id.tv_error_msg).text.toString())
    }
}
