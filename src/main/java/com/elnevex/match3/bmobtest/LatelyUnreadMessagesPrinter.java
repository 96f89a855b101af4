/*
 * Result callback that prints the code and message, then treats the data as a list of chat
 * messages and prints its size and each message.
 */
package com.elnevex.match3.bmobtest;

import com.lorrolix.common.OperationResult;
import com.lorrolix.common.ResultCallback;
import com.elnevex.socialize.bmob.entity.ChatMessage;

import java.util.Iterator;
import java.util.List;

final class LatelyUnreadMessagesPrinter
  implements ResultCallback
{
  @Override
  public final void onResult(OperationResult result)
  {
    System.out.println(result.code);
    System.out.println(result.message);
    // Unchecked cast: the data is taken to be a List of ChatMessage.
    List<ChatMessage> chatList = (List)result.data;
    System.out.println("list.size()=" + chatList.size());
    Iterator<ChatMessage> iterator = chatList.iterator();
    while (iterator.hasNext()) {
      System.out.println((ChatMessage)iterator.next());
    }
  }
}
