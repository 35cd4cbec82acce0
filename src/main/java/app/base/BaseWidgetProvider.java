package app.base;

import android.appwidget.AppWidgetProvider;

/**
 * Base of the clock widget receivers (the Hilt receiver base ClockWidgetReceiver extends it): a
 * plain AppWidgetProvider.
 */
public abstract class BaseWidgetProvider extends AppWidgetProvider {
}
