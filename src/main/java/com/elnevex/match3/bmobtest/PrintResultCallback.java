/*
 * Prints the message of each OperationResult it receives to standard output; registerTestUsers
 * creates one of these per registration attempt.
 */
package com.elnevex.match3.bmobtest;

import com.lorrolix.common.OperationResult;
import com.lorrolix.common.ResultCallback;

final class PrintResultCallback implements ResultCallback {
    final BmobTestScreen outer;

    PrintResultCallback(BmobTestScreen screen) {
        this.outer = screen;
    }

    @Override
    public final void onResult(OperationResult result) {
        System.out.println(result.message);
    }
}
