/*
 * Tracks foreground and background by counting started activities through Application callbacks.
 * It publishes each transition on a PublishSubject. The first start after a count of zero emits
 * foreground, and the stop that brings the count back to zero emits background. A PublishSubject
 * replays nothing, so a late subscriber learns the current state only from currentLifecycle.
 */
package com.naver.prismplayer.observer

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Tells whether the application is in the background, counted from its started activities since
 * the first player registered it.
 */
object LifecycleObserver {
    class Lifecycle(val isInBackground: Boolean)

    private val events = PublishSubject.create<Lifecycle>()
    private var application: Application? = null
    private var startedActivities = 0

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            if (++startedActivities == 1) events.onNext(Lifecycle(false))
        }

        override fun onActivityStopped(activity: Activity) {
            if (--startedActivities == 0) events.onNext(Lifecycle(true))
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /** Registers the callbacks once per application. */
    fun register(context: Context) {
        val app = context.applicationContext as Application
        if (app !== application) {
            application = app
            // Activities started before registration were never counted, so the app reads as
            // background until the next start.
            startedActivities = 0
            app.registerActivityLifecycleCallbacks(callbacks)
        }
    }

    /** Emits each change between foreground and background. */
    fun lifecycleEvents(): Observable<Lifecycle> = events

    /**
     * Builds a new object on each call; it reports background whenever the count is zero,
     * including before register runs.
     */
    fun currentLifecycle() = Lifecycle(startedActivities == 0)
}
