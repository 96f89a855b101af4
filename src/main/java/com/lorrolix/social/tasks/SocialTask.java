package com.lorrolix.social.tasks;

import com.lorrolix.common.OperationResult;
import com.lorrolix.common.ResultCallback;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * One step of a social chain. The steps share one parameter map: "context", "platformName", and
 * "result" (Boolean) and "msg" (String), the chain's outcome so far. Every step runs; a step that
 * needs the earlier ones to have succeeded checks "result" first.
 */
public abstract class SocialTask {
	/** How long a step waits for a platform or backend answer. */
	static final long TIMEOUT_SECONDS = 60;

	public abstract void run(Map<String, Object> params);

	static boolean succeeded(Map<String, Object> params) {
		return Boolean.TRUE.equals(params.get("result"));
	}

	static void report(Map<String, Object> params, OperationResult result) {
		params.put("result", Boolean.valueOf(result.success));
		params.put("msg", result.message);
	}

	/** A callback that the step waits on; with no answer in time the result is a failure. */
	static final class Answer implements ResultCallback {
		private final CountDownLatch done = new CountDownLatch(1);
		private OperationResult result;

		@Override
		public void onResult(OperationResult result) {
			this.result = result;
			done.countDown();
		}

		OperationResult await() {
			try {
				if (done.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
					return result;
				}
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			OperationResult timeout = new OperationResult();
			timeout.message = "timeout";
			return timeout;
		}
	}
}
