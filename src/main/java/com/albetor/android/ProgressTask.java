package com.albetor.android;

import android.os.AsyncTask;

/**
 * Runs while a speed test is under way: moves the gauge needle towards the activity's needleAngle
 * and asks the UI handler for the next sample of the current phase (0 direct, 1 proxied) every
 * half second. Message 3 relabels the test button at the end.
 */
final class ProgressTask extends AsyncTask<Void, Void, Void>
{
	private static final long STEP_MS = 50L;
	private static final int STEPS_PER_SAMPLE = 10;

	final SpeedMeasureActivity activity;

	ProgressTask(SpeedMeasureActivity speedMeasureActivity)
	{
		activity = speedMeasureActivity;
	}

	@Override
	protected Void doInBackground(Void... params)
	{
		long start = System.currentTimeMillis();
		float angle = 0f;
		for (int step = 0; activity.testRunning
				&& System.currentTimeMillis() - start < SpeedMeasureActivity.maxTestDurationMs; step++)
		{
			if (step % STEPS_PER_SAMPLE == 0)
			{
				activity.uiHandler.sendEmptyMessage(activity.uploadPhase ? 1 : 0);
			}
			angle += (activity.needleAngle - angle) / 4f;
			activity.gaugeView.setAngle(angle);
			try
			{
				Thread.sleep(STEP_MS);
			}
			catch (InterruptedException e)
			{
				break;
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result)
	{
		activity.uiHandler.sendEmptyMessage(3);
	}
}
