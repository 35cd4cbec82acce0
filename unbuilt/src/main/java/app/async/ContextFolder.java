/*
 * Supplies nine shared two-argument functions, one per kind from 0 to 8, shaped as folds over
 * coroutine context elements or as a close handler. invoke branches on kind. Kind 0 closes the
 * channel of a CloseMessage with a cause, and kind 1 joins element texts with commas. Kinds 2 and
 * 3 add an element to an accumulated context through combineContext. Kinds 4 to 8 return the
 * accumulator, a count plus one, or null, without reading the element beyond its cast.
 */
package app.async;

import androidx.lifecycle.s0_2;

import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;
import contexts.CombinedContext;
import contexts.CoroutineContext;
import contexts.Element;
import contexts.EmptyCoroutineContext;
import kotlin.coroutines.ContinuationInterceptor;
import core.Unit;
import coroutines.ResultValue;
import coroutines.Results;
import functions.Function2;
import jobs.Channel;
import jobs.ChannelImpl;
import jobs.Closed;
import kotlin.jvm.internal.Lambda;

public final class ContextFolder extends Lambda implements Function2 {
    public static final ContextFolder CANCEL_HANDLER;
    public static final ContextFolder COUNT_INCREMENT;
    public static final ContextFolder JOIN_NAMES;
    public static final ContextFolder KEEP_BOOLEAN;
    public static final ContextFolder MERGE_CONTEXT;
    public static final ContextFolder MERGE_CONTEXT_ALT;
    public static final ContextFolder PASS_OBJECT;
    public static final ContextFolder PASS_THROUGH;
    public static final ContextFolder RETURN_NULL;
    /**
     * Fixed per constant in the static block; invoke and combineContext branch on it.
     */
    public final int kind;

    /**
     * Kind 2 merges by hand; kind 3 falls to the default, which delegates to
     * CoroutineContext.plus.
     */
    public final CoroutineContext combineContext(Element element, CoroutineContext coroutineContext) {
        switch (kind) {
            case 2:
                Intrinsics.checkNotNullParameter(coroutineContext, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Dropping the element's key from acc lets the new element replace an older one
                // with the same key. If acc held only that key, the element alone is returned.
                CoroutineContext minusKey = coroutineContext.minusKey(element.getKey());
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                if (minusKey == emptyCoroutineContext) {
                    return element;
                }
                s0_2 key = s0_2.c;
                ContinuationInterceptor interceptor = (ContinuationInterceptor) minusKey.get(key);
                if (interceptor == null) {
                    return new CombinedContext(element, minusKey);
                }
                CoroutineContext minusKey2 = minusKey.minusKey(key);
                // Otherwise acc without both keys is nested inside the interceptor, with the new
                // element next to it.
                return minusKey2 == emptyCoroutineContext ? new CombinedContext(interceptor, element) : new CombinedContext(interceptor, new CombinedContext(element, minusKey2));
            default:
                return coroutineContext.plus(element);
        }
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = kind;
        if (i != 0) {
            switch (i) {
                case 1:
                    String acc = (String) obj;
                    Element element = (Element) obj2;
                    Intrinsics.checkNotNullParameter(acc, "acc");
                    Intrinsics.checkNotNullParameter(element, "element");
                    // Empty acc gives the element's text alone: folding A then B from "" yields
                    // "A", then "A, B".
                    return acc.length() == 0 ? element.toString() : acc + ", " + element;
                case 2:
                    CoroutineContext acc2 = (CoroutineContext) obj;
                    Element element2 = (Element) obj2;
                    return combineContext(element2, acc2);
                case 3:
                    CoroutineContext acc3 = (CoroutineContext) obj;
                    Element element3 = (Element) obj2;
                    return combineContext(element3, acc3);
                case 4:
                    Boolean maybeErrorValues = (Boolean) obj;
                    Element cf = (Element) obj2;
                    // The element is ignored and the flag passes through unchanged.
                    boolean booleanValue = maybeErrorValues.booleanValue();
                    return Boolean.valueOf(booleanValue);
                case 5:
                    int intValue = ((Number) obj).intValue();
                    Element counted = (Element) obj2;
                    // Adds one per element whatever it holds, so folding three elements from 0
                    // gives 3.
                    return Integer.valueOf(intValue + 1);
                case 6:
                    Element cf2 = (Element) obj2;
                    return obj;
                case 7:
                    // Results.check runs on the accumulator, and null is returned whenever that
                    // call completes.
                    Results.check(obj);
                    Element cf4 = (Element) obj2;
                    return null;
                default:
                    // Kind 8 and any unlisted kind return the accumulator as is, but it must be a
                    // ResultValue or null for the cast to pass.
                    ResultValue value = (ResultValue) obj;
                    Element cf3 = (Element) obj2;
                    return value;
            }
        } else {
            Message message = (Message) obj;
            Throwable th = (Throwable) obj2;
            Intrinsics.checkNotNullParameter(message, "msg");
            // Only a CloseMessage acts; any other message is ignored. A missing cause is replaced
            // by a CancellationException, so the channel is always closed with one.
            if (message instanceof CloseMessage) {
                CloseMessage closeMessage = (CloseMessage) message;
                if (th == null) {
                    th = new CancellationException("DataStore scope was cancelled before updateData could complete");
                }
                Channel channel = (ChannelImpl) closeMessage.channel;
                channel.close(new Closed(th, false));
            }
            return unit;
        }
    }

    public ContextFolder(int i) {
        // super(2) records an arity of two for Function2.
        super(2);
        this.kind = i;
    }

    static {
        // One shared instance per kind from 0 to 8; PASS_THROUGH is kind 6 and PASS_OBJECT is kind
        // 8.
        CANCEL_HANDLER = new ContextFolder(0);
        JOIN_NAMES = new ContextFolder(1);
        MERGE_CONTEXT = new ContextFolder(2);
        MERGE_CONTEXT_ALT = new ContextFolder(3);
        KEEP_BOOLEAN = new ContextFolder(4);
        COUNT_INCREMENT = new ContextFolder(5);
        PASS_THROUGH = new ContextFolder(6);
        RETURN_NULL = new ContextFolder(7);
        PASS_OBJECT = new ContextFolder(8);
    }
}
