/*
 * Renders the analogOneFace clock for every placed instance of this widget provider on each
 * widget_update_action broadcast, and starts the clock service through WidgetUtils once the first
 * instance appears. The dial is drawn into a static face bitmap only when the minute changes. It
 * is then copied onto a static composite that is cleared each pass, topped with the second hand
 * when enabled, and set on the widget's image view. Tapping the image opens MainActivity. Because
 * the bitmaps and minute are static, the dial is cached across broadcasts and instances.
 */
package com.prilavex.clocklivewallpaper.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.widget.RemoteViews;

import com.prilavex.clocklivewallpaper.R;
import com.prilavex.clocklivewallpaper.AppClocks;
import com.prilavex.clocklivewallpaper.activity.MainActivity;

import app.injection.WidgetUtils;
import repository.CommonRepository;

import java.util.Calendar;
import java.util.Objects;

public final class AnalogClockOnesWidget extends AppWidgetProvider {
   
	/**
	 * Starts at -1, outside 0 to 59, so the very first broadcast forces a dial draw.
	 */
	public static int lastMinute = -1;
	public static Bitmap clockFaceBitmap = null;
	/**
	 * Composite image handed to RemoteViews; clockCanvas draws into it, and both are created only
	 * when clockFaceBitmap is still null.
	 */
	public static Bitmap clockBitmap = null;
	public static Canvas clockCanvas = null;

	/**
	 * Shorter display side in pixels, overwritten for each widget id before the bitmaps are
	 * allocated from it.
	 */
	public static int widgetSize = 0;

	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
		// The clock service stops its update loop by itself once no clock widget is placed.
	}

	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
		WidgetUtils.startClockService(context);
	}


	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		String action = intent.getAction();
		// A missing action fails fast with NullPointerException.
		Objects.requireNonNull(action);
		if ( action.equalsIgnoreCase("widget_update_action") ) {
			ComponentName thisWidget = new ComponentName(context.getPackageName(), AnalogClockOnesWidget.class.getName());
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
			for ( int appWidgetId : appWidgetIds) {
				Resources resources = context.getResources();
				DisplayMetrics metrics = resources.getDisplayMetrics();
				widgetSize = Math.min(metrics.widthPixels, metrics.heightPixels );
				CommonRepository repository = AppClocks.getRepository(context);
				// Percent of the side minus 2 pixels, truncated: 1080 at 50 percent gives 1078 *
				// 50 / 100 = 539, already odd, so it stays 539.
				int size = (widgetSize - 2) * repository.settings.sizePercent / 100;
				// force an odd size
				if (( size & 1 ) == 0)
					size--;

				if (clockFaceBitmap == null) {
					clockFaceBitmap = Bitmap.createBitmap(widgetSize, widgetSize, Bitmap.Config.ARGB_8888);
					clockBitmap = Bitmap.createBitmap(widgetSize, widgetSize, Bitmap.Config.ARGB_8888);
					clockCanvas = new Canvas(clockBitmap);
				}

				// redraw the face only when the minute changes
				Calendar cal = Calendar.getInstance();
				// The minute is compared, not the hour, so a dial change between two updates in
				// the same minute shows only at the next minute.
				if ( cal.get(Calendar.MINUTE) != lastMinute) {
					lastMinute = cal.get(Calendar.MINUTE);

					repository.analogOneFace.drawDial(context, AnalogClockOnesWidget.clockFaceBitmap, size);
				}

				// Colour 0 is fully transparent, which wipes the old hand before the cached dial
				// is laid down again.
				clockBitmap.eraseColor(0);
				if ( clockFaceBitmap != null) {
					// place centered within canvas
					Canvas clockCanvas = AnalogClockOnesWidget.clockCanvas;
					float centreX = clockFaceBitmap.getWidth()  / 2f;
					float centreY = clockFaceBitmap.getHeight() / 2f;
					if (clockCanvas != null && clockFaceBitmap != null) {
						int sz = clockFaceBitmap.getHeight();
						// The canvas and face share one size, so left and top are 0. For an odd
						// side such as 1081, 540.5 - 540 = 0.5, which the int cast drops.
						int left = (int)((clockCanvas.getWidth() - sz) / 2f + (centreX > 0 ? (centreX - clockCanvas.getWidth() / 2) : 0));
						int top = (int)((clockCanvas.getHeight() - sz) / 2f + (centreY > 0 ? (centreY - clockCanvas.getHeight() / 2): 0));
						Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
						clockCanvas.drawBitmap(clockFaceBitmap, new Rect(0, 0, sz, sz), new Rect(left, top, left + sz, top + sz), paint);
					}
				}


				// Seconds are drawn on top of the face while the show-second setting is on.
				if( repository.settings.showSecondHand)
					if ( clockCanvas != null)
						repository.analogOneFace.drawSecondHand(clockCanvas, size, clockCanvas.getWidth() / 2f, clockCanvas.getHeight() / 2f);

				String resolvedPackageName = context.getPackageName();
				RemoteViews views = new RemoteViews(resolvedPackageName, R.layout.widget);

				views.setImageViewBitmap(R.id.clock, clockBitmap);
				Intent settingsIntent = new Intent(context, MainActivity.class);
				settingsIntent.setAction("widget_setting_action");


				// Flags come from WidgetUtils; with request code 0, all instances share one
				// pending intent.
				PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, settingsIntent, WidgetUtils.getPendingIntentFlags());
				views.setOnClickPendingIntent(R.id.clock, pendingIntent);
				// Each widget id receives its own RemoteViews pointing at the same shared
				// composite.
				appWidgetManager.updateAppWidget(appWidgetId, views);

			}
		}

	}
	
}
