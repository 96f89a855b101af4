/*
 * Shows and extends one conversation, with both players' ids and names read from the intent extras
 * that ChatManager sets. On creation it fetches the latest messages between the two, marks the
 * other's unread ones read without waiting, and lists them. A sent message is saved, recorded as
 * my latest chat with the other, and appended.
 */
package com.lorrolix.common.chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.elnevex.socialize.bmob.BmobHelper;
import com.elnevex.socialize.bmob.entity.ChatMessage;
import com.elnevex.socialize.bmob.entity.LatelyChat;
import com.elnevex.socialize.chat.LatelyChatStore;
import com.lorrolix.common.OperationResult;
import com.lorrolix.common.ResultCallback;
import com.lorrolix.fruitsplashmania2mod.R;

import java.util.List;

/**
 * The conversation between two players: the newest messages between them, those the other sent
 * marked read, and a field to send more. A sent message becomes my latest chat with the other.
 */
public class ChatActivity extends Activity {
	static final String ME = "me", ME_NAME = "meName", OTHER = "other", OTHER_NAME = "otherName";

	private String me, meName, other, otherName;
	private ArrayAdapter<String> messages;
	private EditText text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat);
		me = getIntent().getStringExtra(ME);
		meName = getIntent().getStringExtra(ME_NAME);
		other = getIntent().getStringExtra(OTHER);
		otherName = getIntent().getStringExtra(OTHER_NAME);
		messages = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		((ListView) findViewById(R.id.messages)).setAdapter(messages);
		text = (EditText) findViewById(R.id.text);
		findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				send(text.getText().toString().trim());
			}
		});

		BmobHelper.getLatelyMessages(me, other, new ResultCallback() {
			@SuppressWarnings("unchecked")
			public void onResult(OperationResult result) {
				if (!result.success) {
					return;
				}
				final List<ChatMessage> list = (List<ChatMessage>) result.data;
				for (ChatMessage m : list) {
					// Integer.valueOf(0).equals treats a null state as not unread instead of
					// failing on unboxing.
					if (other.equals(m.getSender()) && Integer.valueOf(0).equals(m.getState())) {
						// The outcome is ignored, so a failed mark leaves the message unread for
						// the next visit.
						BmobHelper.markMessageReaded(m.getObjectId(), new ResultCallback() {
							public void onResult(OperationResult ignored) {
							}
						});
					}
				}
				// The list is filled through runOnUiThread because Android views may only be
				// changed on the UI thread.
				runOnUiThread(new Runnable() {
					public void run() {
						for (ChatMessage m : list) {
							show(m);
						}
					}
				});
			}
		});
	}

	private void show(ChatMessage m) {
		messages.add(getString(R.string.chat_line, me.equals(m.getSender()) ? meName : otherName, m.getContent()));
	}

	private void send(final String content) {
		// Content is trimmed by the caller, so a field of only spaces sends nothing.
		if (content.length() == 0) {
			return;
		}
		final ChatMessage message = new ChatMessage();
		message.setSender(me);
		message.setReceiver(other);
		message.setContent(content);
		BmobHelper.saveChatMessage(message, new ResultCallback() {
			public void onResult(OperationResult result) {
				if (!result.success) {
					return;
				}
				LatelyChat latest = new LatelyChat();
				latest.setSender(me);
				latest.setReceiver(other);
				latest.setContent(content);
				// The store stamps the time and replaces any earlier entry for this partner.
				LatelyChatStore.save(latest);
				runOnUiThread(new Runnable() {
					public void run() {
						// The field is cleared only after a successful save, so a failed send
						// keeps the text.
						text.setText("");
						show(message);
					}
				});
			}
		});
	}
}
