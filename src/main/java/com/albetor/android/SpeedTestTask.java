package com.albetor.android;

import com.albetor.android.matoid.service.mtunnel.HttpHandler;
import com.dalvebex.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Downloads the test URL on a worker thread (activity.testThread), first directly (the proxy
 * bypassed: the "download" figures), then, when the proxy is available, through it (the "upload"
 * figures). Each phase adds up to twelve samples, one per second, as
 * {"tempSpeed": KB/s of that second, "averageSpeed": KB/s since the phase began}; the sample lists
 * and the phase flags are changed on the UI thread, in order, so the UI handler reads them safely.
 */
final class SpeedTestTask
{
	private static final int SAMPLES_PER_PHASE = 12;
	private static final long SAMPLE_INTERVAL_MS = 1000L;
	private static final int TIMEOUT_MS = 10000;
	private static final int MAX_TRIES = 3;

	final SpeedMeasureActivity activity;

	SpeedTestTask(SpeedMeasureActivity speedMeasureActivity)
	{
		activity = speedMeasureActivity;
	}

	/** Starts the test on urls[0] and returns at once. */
	void measureSpeed(final String[] urls)
	{
		activity.testRunning = true;
		activity.testThread = new Thread("SpeedTestTask")
		{
			@Override
			public void run()
			{
				runTest(urls[0]);
			}
		};
		activity.testThread.start();
	}

	private void runTest(String url)
	{
		long testStart = System.currentTimeMillis();
		HttpHandler.setBypassRemoteProxyFrom(true);
		boolean measured = measure(url, activity.downloadSamples, testStart);
		if (!activity.testRunning)
		{
			return;
		}
		if (!measured)
		{
			fail();
			return;
		}
		if (!activity.proxyAvailable)
		{
			onUiThread(new Runnable()
			{
				public void run()
				{
					activity.resultsPending = true;
				}
			});
			return;
		}
		// The UI ends the direct phase once it has shown every sample, then sets uploadPhase.
		onUiThread(new Runnable()
		{
			public void run()
			{
				activity.downloadDone = true;
				activity.resultsPending = true;
			}
		});
		while (activity.testRunning && !activity.uploadPhase)
		{
			try
			{
				Thread.sleep(100L);
			}
			catch (InterruptedException e)
			{
				return;
			}
		}
		if (!activity.testRunning)
		{
			return;
		}
		onUiThread(new Runnable()
		{
			public void run()
			{
				activity.resultsPending = false;
			}
		});
		HttpHandler.setBypassRemoteProxyFrom(false);
		measured = measure(url, activity.uploadSamples, testStart);
		if (!activity.testRunning)
		{
			return;
		}
		if (!measured)
		{
			fail();
			return;
		}
		onUiThread(new Runnable()
		{
			public void run()
			{
				activity.resultsPending = true;
			}
		});
	}

	/** No connection or no data: the proxy is used again and the activity shows the timeout. */
	private void fail()
	{
		HttpHandler.setBypassRemoteProxyFrom(false);
		onUiThread(new Runnable()
		{
			public void run()
			{
				activity.onConnectTimeout();
			}
		});
	}

	/**
	 * Returns true when at least one sample was taken.
	 */
	private boolean measure(String url, ArrayList<Map<String, Number>> samples, long testStart)
	{
		HttpURLConnection connection = null;
		InputStream input = null;
		for (activity.retryCount = 0; input == null && activity.retryCount < MAX_TRIES && activity.testRunning; activity.retryCount++)
		{
			try
			{
				connection = (HttpURLConnection) new URL(url).openConnection();
				connection.setConnectTimeout(TIMEOUT_MS);
				connection.setReadTimeout(TIMEOUT_MS);
				connection.setUseCaches(false);
				input = connection.getInputStream();
			}
			catch (IOException e)
			{
				Logger.log("SpeedTestTask", "connect " + url + " failed: " + e);
				if (connection != null)
				{
					connection.disconnect();
				}
			}
		}
		if (input == null)
		{
			return false;
		}
		activity.sampleCount = 0;
		byte[] buffer = new byte[8192];
		long phaseStart = System.currentTimeMillis();
		long intervalStart = phaseStart;
		long total = 0;
		long interval = 0;
		try
		{
			int count;
			while (activity.testRunning && activity.sampleCount < SAMPLES_PER_PHASE
					&& System.currentTimeMillis() - testStart < SpeedMeasureActivity.maxTestDurationMs
					&& (count = input.read(buffer)) != -1)
			{
				if (total == 0 && count > 0)
				{
					onUiThread(new Runnable()
					{
						public void run()
						{
							if (activity.connectingDialog != null && activity.connectingDialog.isShowing())
							{
								activity.connectingDialog.dismiss();
							}
						}
					});
				}
				total += count;
				interval += count;
				long now = System.currentTimeMillis();
				if (now - intervalStart >= SAMPLE_INTERVAL_MS)
				{
					addSample(samples, interval, now - intervalStart, total, now - phaseStart);
					intervalStart = now;
					interval = 0;
				}
			}
		}
		catch (IOException e)
		{
			Logger.log("SpeedTestTask", "read " + url + " failed: " + e);
		}
		finally
		{
			try
			{
				input.close();
			}
			catch (IOException e)
			{
			}
			connection.disconnect();
		}
		// The file ended (or broke off) within a second: its last part is one more sample.
		if (interval > 0 && activity.testRunning && activity.sampleCount < SAMPLES_PER_PHASE)
		{
			long now = System.currentTimeMillis();
			addSample(samples, interval, now - intervalStart, total, now - phaseStart);
		}
		return activity.sampleCount > 0;
	}

	private void addSample(final ArrayList<Map<String, Number>> samples, long bytes, long ms, long totalBytes, long totalMs)
	{
		float tempSpeed = bytes / 1024f / (Math.max(ms, 1L) / 1000f);
		float averageSpeed = totalBytes / 1024f / (Math.max(totalMs, 1L) / 1000f);
		final Map<String, Number> sample = new HashMap<String, Number>();
		sample.put("tempSpeed", Float.valueOf(tempSpeed));
		sample.put("averageSpeed", Float.valueOf(averageSpeed));
		activity.lastSpeed = tempSpeed;
		activity.sampleCount++;
		onUiThread(new Runnable()
		{
			public void run()
			{
				samples.add(sample);
			}
		});
	}

	private void onUiThread(Runnable runnable)
	{
		activity.uiHandler.post(runnable);
	}
}
