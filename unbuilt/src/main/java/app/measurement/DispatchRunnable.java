/*
 * Runs one of fifteen unrelated deferred jobs picked by taskType, using payload and target as
 * untyped operands that each branch casts to its own types. The branches send a screen or a
 * disconnect notice to a zzkq client, queue and build uploader components, finish a trigger
 * registration future, start a shimmer animation, raise a backoff value, run a round of outlier
 * detection over endpoint trackers, deliver messages, requests, frames and posts, and drain a
 * bounded dispatcher's queue. The casts in each branch set what the constructor arguments must be,
 * and a mismatched taskType fails with ClassCastException at run time.
 */
package app.measurement;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.os.RemoteException;
import android.view.View;

import checks.ArgumentChecks;
import collect.FrozenList;
import collect.FrozenListCursor;
import collect.ReadOnlyListIterator;
import context.EmptyContext;
import counters.RequestCounter;
import describe.DescriptionBuilder;
import dispatch.BoundedDispatcher;
import shimmer.ShimmerAnimatorListener;
import shimmer.ShimmerHost;
import frames.Frame;
import futures.ViewFinder;
import holders.ValueNode;
import items.PendingItem;
import objects.Descriptions;
import outlier.DetectionConfig;
import outlier.EjectionAlgorithm;
import outlier.EndpointTracker;
import outlier.OutlierAlgorithm;
import outlier.OutlierDetector;
import outlier.TrackerMap;
import pipeline.Processor;
import pipeline.Request;
import posting.PendingPost;
import posting.PostBus;
import posting.PostQueue;
import queue.BaseReceiver;
import queue.Message;
import queue.Receiver;
import settings.EjectionSettings;
import sizing.Capacity;
import support.ExceptionHandling;
import support.ItemDispatcher;
import tasks.TaskInput;
import tasks.TaskOwner;
import time.NanoClock;
import transport.BackoffState;
import transport.BackoffValue;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.ads.j0_2;
import com.google.android.gms.internal.ads.ya_2;
import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzfi;
import com.google.android.gms.measurement.internal.zzfp;
import com.google.android.gms.measurement.internal.zzgg;
import com.google.android.gms.measurement.internal.zzgk;
import com.google.android.gms.measurement.internal.zzgn;
import com.google.android.gms.measurement.internal.zzio;
import com.google.android.gms.measurement.internal.zzki;
import com.google.android.gms.measurement.internal.zzkq;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzlp;
import com.google.android.gms.measurement.internal.zzmh;
import com.google.android.gms.measurement.internal.zzmj;
import com.google.android.gms.measurement.internal.zzmp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Random;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;

public final class DispatchRunnable implements Runnable {
    /**
     * Picks the branch in run and toString; any value other than 0 to 13 falls to the default
     * branch, which polls a PostQueue.
     */
    public final int taskType;
    /**
     * Not final because the draining branch replaces it with each next task, so one instance keeps
     * working through the queue.
     */
    public Object payload;
    public final Object target;

    /**
     * Argument order is payload, target, taskType, while the other three-argument constructor
     * takes target, taskType, payload, so a caller must use the matching one or the operands are
     * swapped.
     */
    public DispatchRunnable(Object payload, Object target, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
        this.target = target;
    }

    public DispatchRunnable(Object target, int taskType, Object payload) {
        this.taskType = taskType;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                zzkq client = (zzkq) this.target;
                zzfi service = client.f;
                // With no zzfi on the client the screen is dropped and only an error is logged.
                if (service == null) {
                    client.D1().h.d("Failed to send current screen to service");
                } else {
                    try {
                        zzki screen = (zzki) this.payload;
                        // A null screen still makes the call, with 0L and nulls in place of the
                        // screen's c, a and b.
                        if (screen == null) {
                            service.X3(0L, null, null, client.I().getPackageName());
                        } else {
                            service.X3(screen.c, screen.a, screen.b, client.I().getPackageName());
                        }
                        client.S();
                    } catch (RemoteException e) {
                        client.D1().h.a(e, "Failed to send current screen to the service");
                    }
                }
                break;
            }
            case 1: {
                zzkq client = ((zzlj) this.target).c;
                ComponentName componentName = (ComponentName) this.payload;
                client.v();
                // The field is cleared and M called only when it was set, so a second disconnect
                // with nothing set does nothing after v().
                if (client.f != null) {
                    client.f = null;
                    client.D1().p.a(componentName, "Disconnected from device MeasurementService");
                    client.v();
                    client.M();
                }
                break;
            }
            case 2: {
                ((zzmp) this.payload).R();
                // The target task is appended to the uploader's r list, which is created on first
                // use; R and T run before and after the append.
                zzmp uploader = (zzmp) this.payload;
                Runnable task = (Runnable) this.target;
                uploader.F1().v();
                if (uploader.r == null) {
                    uploader.r = new ArrayList<>();
                }
                uploader.r.add(task);
                ((zzmp) this.payload).T();
                break;
            }
            case 3: {
                // Components are built in a fixed order, and each new one has A() called before it
                // is stored on the uploader; settings b must be non-null before being handed to
                // L()'s f.
                zzmp uploader = (zzmp) this.target;
                uploader.F1().v();
                uploader.m = new zzgk(uploader);
                LocalStore store = new LocalStore(uploader);
                store.A();
                uploader.d = store;
                zzag zzagVar = uploader.L();
                zzgn settings = uploader.b;
                Preconditions.i(settings);
                zzagVar.f = settings;
                zzlp zzlpVar = new zzlp(uploader);
                zzlpVar.A();
                uploader.k = zzlpVar;
                UploadDispatcher dispatcher = new UploadDispatcher(uploader);
                dispatcher.A();
                uploader.h = dispatcher;
                UploadScheduler scheduler = new UploadScheduler(uploader);
                scheduler.A();
                uploader.j = scheduler;
                zzmj zzmjVar = new zzmj(uploader);
                zzmjVar.A();
                uploader.g = zzmjVar;
                uploader.f = new NetworkBroadcastReceiver(uploader);
                // A t and u mismatch is only logged; setup still goes on and sets o.
                if (uploader.t != uploader.u) {
                    zzfp logger = uploader.D1();
                    logger.h.b(uploader.t, "Not all upload components initialized", uploader.u);
                }
                uploader.o = true;
                uploader.F1().v();
                LocalStore localStore = uploader.d;
                zzmp.s(localStore);
                localStore.u0();
                // The timestamp gets the current wall-clock time only when it reads 0, so a value
                // already stored survives a rerun.
                if (uploader.k.i.a() == 0L) {
                    zzgg timestamp = uploader.k.i;
                    timestamp.b(((DefaultClock) uploader.J()).currentTimeMillis());
                }
                uploader.x();
                break;
            }
            case 4: {
                Object callback = this.target;
                Future future = (Future) this.payload;
                // Failures go to the callback's P: an ExecutionException is unwrapped to its
                // cause, while a RuntimeException or Error is passed as it is, and both skip the
                // success steps below.
                try {
                    ViewFinder.getDone((Future) this.payload);
                } catch (ExecutionException e) {
                    ((ya_2) callback).P(e.getCause());
                    break;
                } catch (RuntimeException | Error e) {
                    ((ya_2) callback).P(e);
                    break;
                }
                // On success the registrar's k is cleared before c0 runs, then the uri from
                // listener.c is logged.
                final ya_2 listener = (ya_2) callback;
                ((zzio) listener.d).v();
                zzio registrar = (zzio) listener.d;
                registrar.k = false;
                registrar.c0();
                zzfp logger = ((zzio) listener.d).D1();
                String uri = ((zzmh) listener.c).b;
                logger.o.a(uri, "registerTriggerAsync ran. uri");
                break;
            }
            case 5:
                ItemDispatcher.deliver((ItemDispatcher) this.target, (PendingItem) this.payload);
                break;
            case 6: {
                ((ShimmerHost) this.payload).setShimmering(true);
                float end = ((View) this.payload).getWidth();
                final j0_2 shimmer = (j0_2) this.target;
                int direction = shimmer.d;
                float start = 0.0F;
                if (direction == 1) {
                    start = ((View) this.payload).getWidth();
                    end = 0.0F;
                }
                ValueAnimator animator = ObjectAnimator.ofFloat((View) this.payload, "gradientX", new float[] {start, end});
                // Stored in shimmer.e before it is configured; the repeat count, duration and
                // start delay come from a, b and c.
                shimmer.e = animator;
                animator.setRepeatCount(shimmer.a);
                ((ObjectAnimator) shimmer.e).setDuration(shimmer.b);
                ((ObjectAnimator) shimmer.e).setStartDelay(shimmer.c);
                ((ObjectAnimator) shimmer.e).addListener(new ShimmerAnimatorListener(this));
                ((ObjectAnimator) shimmer.e).start();
                break;
            }
            case 7: {
                BackoffState state = (BackoffState) this.payload;
                final long savedValue = state.savedValue;
                // Keeps the old value if doubling overflows
                final long n = Math.max(2L * savedValue, savedValue);
                BackoffValue backoff = state.backoff;
                // compareAndSet succeeds only if the value still equals the one this state saved,
                // so if another thread has changed it, this run does nothing and logs nothing.
                // Example: saved 100 becomes 200; saved Long.MAX_VALUE doubles to -2, so max keeps
                // the old value.
                if (backoff.value.compareAndSet(savedValue, n)) {
                    BackoffValue.logger.log(Level.WARNING, "Increased {0} to {1}", new Object[] {backoff.name, Long.valueOf(n)});
                }
                break;
            }
            case 8: {
                OutlierDetector detector = (OutlierDetector) this.target;
                // Read once and used as now for every ejection and unejection in this round.
                detector.detectionStartNanos = ((NanoClock) detector.timeSource).read();
                // Starts a new interval: the active counter becomes the one to evaluate
                for (EndpointTracker tracker : (Collection<EndpointTracker>) ((OutlierDetector) this.target).trackers.byAddress.values()) {
                    // Example: the counter that gathered the last interval's traffic becomes the
                    // inactive one that the algorithms below read, and the freshly reset one
                    // collects new requests.
                    tracker.inactiveCounter.reset();
                    RequestCounter active = tracker.activeCounter;
                    tracker.activeCounter = tracker.inactiveCounter;
                    tracker.inactiveCounter = active;
                }
                DetectionConfig config = (DetectionConfig) this.payload;
                FrozenListCursor emptyCursor = FrozenList.EMPTY_CURSOR;
                // Room for four algorithms while at most two are added, so the Arrays.copyOf
                // growth never runs here.
                ArgumentChecks.checkNonNegative(4, "initialCapacity");
                Object[] algorithms = new Object[4];
                int count;
                // Success-rate ejection (kind 1) is added before failure-percent (kind 0), so when
                // both are set, success-rate ejections count toward maxEjectionPercent before the
                // failure pass runs.
                if (config.successRateEjection != null) {
                    EjectionAlgorithm algorithm = new EjectionAlgorithm(config, 1);
                    int needed = 0 + 1;
                    if (algorithms.length < needed) {
                        algorithms = Arrays.copyOf(algorithms, Capacity.expanded(algorithms.length, needed));
                    }
                    count = 1 + 0;
                    algorithms[0] = algorithm;
                } else {
                    count = 0;
                }
                if (config.failurePercentEjection != null) {
                    EjectionAlgorithm algorithm = new EjectionAlgorithm(config, 0);
                    int needed = count + 1;
                    if (algorithms.length < needed) {
                        algorithms = Arrays.copyOf(algorithms, Capacity.expanded(algorithms.length, needed));
                    }
                    int next = count + 1;
                    algorithms[count] = algorithm;
                    count = next;
                }
                ReadOnlyListIterator iterator = FrozenList.fromArray(count, algorithms).listIterator(0);
                while (iterator.hasNext()) {
                    OutlierAlgorithm next = (OutlierAlgorithm) iterator.next();
                    OutlierDetector current = (OutlierDetector) this.target;
                    TrackerMap trackers = current.trackers;
                    long now = current.detectionStartNanos;
                    EjectionAlgorithm algorithm = (EjectionAlgorithm) next;
                    int kind = algorithm.kind;
                    DetectionConfig algorithmConfig = algorithm.config;
                    switch (kind) {
                        case 0: {
                            // Only trackers returned for the configured requestVolume are
                            // considered, and the pass is skipped unless there are at least
                            // minimumHosts of them and at least one.
                            ArrayList list = OutlierDetector.trackersWithVolume(trackers, algorithmConfig.failurePercentEjection.requestVolume);
                            int size = list.size();
                            EjectionSettings settings = algorithmConfig.failurePercentEjection;
                            if (size >= settings.minimumHosts.intValue() && list.size() != 0) {
                                for (EndpointTracker tracker : (ArrayList<EndpointTracker>) list) {
                                    // Checked before each candidate, so ejections stop once the
                                    // share of ejected trackers reaches maxEjectionPercent.
                                    if (trackers.ejectedPercent() >= algorithmConfig.maxEjectionPercent.intValue()) {
                                        break;
                                    }
                                    if (tracker.inactiveVolume() < settings.requestVolume.intValue()) {
                                        continue;
                                    }
                                    // Example: factor 85 gives 0.85; a tracker with 90 failures
                                    // over an inactiveVolume of 100 has 0.9 > 0.85 and is ejected
                                    // when a fresh draw in 0..99 falls below enforcementPercent,
                                    // so 100 always ejects and 0 never does.
                                    double threshold = settings.factor.intValue() / 100.0;
                                    if ((double) ((AtomicLong) tracker.inactiveCounter.failureCount).get() / tracker.inactiveVolume() > threshold
                                            && new Random().nextInt(100) < settings.enforcementPercent.intValue()) {
                                        tracker.eject(now);
                                    }
                                }
                            }
                            continue;
                        }
                        default: {
                            ArrayList list = OutlierDetector.trackersWithVolume(trackers, algorithmConfig.successRateEjection.requestVolume);
                            int size = list.size();
                            EjectionSettings settings = algorithmConfig.successRateEjection;
                            // The non-empty check also stops the mean below from dividing by zero
                            // when minimumHosts is 0.
                            if (size >= settings.minimumHosts.intValue() && list.size() != 0) {
                                ArrayList rates = new ArrayList<>();
                                for (EndpointTracker tracker : (ArrayList<EndpointTracker>) list) {
                                    rates.add(Double.valueOf((double) ((AtomicLong) tracker.inactiveCounter.successCount).get() / tracker.inactiveVolume()));
                                }
                                double squaredDiffs = 0.0;
                                double sum = 0.0;
                                for (Double rate : (ArrayList<Double>) rates) {
                                    sum += rate;
                                }
                                double mean = sum / rates.size();
                                for (Double rate : (ArrayList<Double>) rates) {
                                    double diff = rate - mean;
                                    squaredDiffs += diff * diff;
                                }
                                // Mean minus the standard deviation scaled by the configured factor
                                double requiredRate = mean - Math.sqrt(squaredDiffs / rates.size()) * (settings.factor.intValue() / 1000.0F);
                                // Example: rates 1.0, 1.0 and 0.4 give mean 0.8 and deviation
                                // sqrt(0.24 / 3) ≈ 0.283; factor 1000 scales this by 1.0, so the
                                // required rate is ≈ 0.517 and only the 0.4 tracker is a
                                // candidate. The squared differences are divided by the count of
                                // rates, not by one less.
                                for (EndpointTracker tracker : (ArrayList<EndpointTracker>) list) {
                                    if (trackers.ejectedPercent() >= algorithmConfig.maxEjectionPercent.intValue()) {
                                        break;
                                    }
                                    if ((double) ((AtomicLong) tracker.inactiveCounter.successCount).get() / tracker.inactiveVolume() < requiredRate
                                            && new Random().nextInt(100) < settings.enforcementPercent.intValue()) {
                                        tracker.eject(now);
                                    }
                                }
                            }
                            continue;
                        }
                    }
                }
                OutlierDetector current = (OutlierDetector) this.target;
                TrackerMap trackers = current.trackers;
                Long startNanos = current.detectionStartNanos;
                // Trackers that are not ejected lose one step of ejectionMultiplier each round,
                // never going below 0; this runs before the unejection check, so a tracker
                // unejected in this round keeps its multiplier until the next.
                for (EndpointTracker tracker : (Collection<EndpointTracker>) trackers.byAddress.values()) {
                    if (!tracker.isEjected()) {
                        int multiplier = tracker.ejectionMultiplier;
                        if (multiplier == 0) {
                            multiplier = 0;
                        } else {
                            multiplier--;
                        }
                        tracker.ejectionMultiplier = multiplier;
                    }
                    if (tracker.isEjected()) {
                        long now = startNanos;
                        // An ejection lasts base times multiplier, capped at the larger of base
                        // and max. Example: base 30 s, multiplier 3 and max 60 s give min(90, 60)
                        // = 60 s, so the tracker is unejected once now passes ejectionNanos plus
                        // 60 s.
                        long max = Math.max(tracker.config.baseEjectionNanos.longValue(), tracker.config.maxEjectionNanos.longValue());
                        long ejectedAt = tracker.ejectionNanos;
                        if (now > Math.min(tracker.config.baseEjectionNanos.longValue() * tracker.ejectionMultiplier, max) + ejectedAt) {
                            tracker.uneject();
                        }
                    }
                }
                break;
            }
            case 9: {
                final Receiver receiver = (Receiver) this.target;
                Message message = (Message) this.payload;
                ((BaseReceiver) receiver).receive(message);
                break;
            }
            case 10:
                ((TaskInput) this.payload).getClass();
                ((TaskOwner) this.target).getClass();
                throw null;
            case 11:
                ((Processor) this.target).process((Request) this.payload);
                break;
            case 12:
                ((Processor) this.payload).process((Frame) this.target);
                break;
            case 13: {
                int count = 0;
                BoundedDispatcher dispatcher;
                // Runs queued tasks, yielding back to the dispatcher after 16 of them if it asks for it
                do {
                    // A Throwable from a task goes to ExceptionHandling with EmptyContext, so one
                    // failing task does not end the loop.
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable e) {
                        ExceptionHandling.handle(EmptyContext.INSTANCE, e);
                    }
                    dispatcher = (BoundedDispatcher) this.target;
                    AtomicIntegerFieldUpdater runningWorkers = BoundedDispatcher.RUNNING_WORKERS;
                    Runnable next = dispatcher.nextTask();
                    // With the queue empty the worker returns and does not dispatch itself again.
                    if (next == null) {
                        return;
                    }
                    this.payload = next;
                } while (++count < 16 || !dispatcher.dispatcher.needsDispatch());
                // The same runnable, with the next task already in payload, is handed back, so the
                // pending task is not lost when this run ends.
                dispatcher.dispatcher.dispatch(dispatcher, this);
                break;
            }
            default: {
                // Each run consumes exactly one post, and a run that finds the queue empty throws
                // IllegalStateException, so runs must not outnumber the posts added.
                final PendingPost post = ((PostQueue) this.payload).poll();
                if (post != null) {
                    ((PostBus) this.target).invokeSubscriber(post);
                    break;
                } else {
                    throw new IllegalStateException("No pending post available");
                }
            }
        }
    }

    @Override
    public final String toString() {
        String simpleName;
        // Only taskType 4 gets a DescriptionBuilder text holding its callback; every other type
        // uses Object's default.
        switch (this.taskType) {
            case 4:
                DescriptionBuilder builder = Descriptions.builderFor(this);
                ya_2 callback = (ya_2) this.target;
                // Appends the callback as an unnamed value
                ValueNode node = new ValueNode();
                ((ValueNode) builder.tail).next = node;
                builder.tail = node;
                node.value = callback;
                return builder.toString();
            default:
                simpleName = super.toString();
                break;
        }
        return simpleName;
    }

    /**
     * Always builds taskType 2, with the uploader as payload and the task to queue as target.
     */
    public DispatchRunnable(zzmp zzmp, Runnable runnable) {
        this.taskType = 2;
        this.payload = zzmp;
        this.target = runnable;
    }

    /**
     * taskType 14 goes to the default branch; the PostQueue is made here, so each such runnable
     * polls its own queue.
     */
    public DispatchRunnable(PostBus bus) {
        this.taskType = 14;
        this.target = bus;
        this.payload = new PostQueue();
    }
}
