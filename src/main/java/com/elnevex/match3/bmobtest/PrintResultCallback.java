package com.elnevex.match3.bmobtest;

import com.lorrolix.common.Callback;
import com.lorrolix.common.CallbackResult;

final class PrintResultCallback implements Callback {
    final BmobTestScreen outer;

    PrintResultCallback(BmobTestScreen paramGameScreen) {
        this.outer = paramGameScreen;
    }

    @Override
    public final void onResult(CallbackResult paramResult) {
        System.out.println(paramResult.message);
    }
}
