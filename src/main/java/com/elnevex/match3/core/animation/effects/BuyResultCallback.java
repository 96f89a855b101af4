/*
 * Forwards the billing result to a BuyResultRunnable posted with Gdx.app.postRunnable, so all
 * scene changes happen on the libGDX render thread.
 */
package com.elnevex.match3.core.animation.effects;

import com.badlogic.gdx.Gdx;
import com.lorrolix.common.OperationResult;
import com.lorrolix.common.ResultCallback;

final class BuyResultCallback implements ResultCallback {
	final BuyItemClickListener clickListener;

	BuyResultCallback(BuyItemClickListener clickListener) { this.clickListener = clickListener; }

        @Override
        public final void onResult(final OperationResult result) { Gdx.app.postRunnable(new BuyResultRunnable(this, result)); }

}
