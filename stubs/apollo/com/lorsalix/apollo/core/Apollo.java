/* Stand-in for the Apollo event bus (com.lorsalix.apollo): a small working replacement written from the project's calls. */
package com.lorsalix.apollo.core;

import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.lorsalix.apollo.core.contract.ApolloBinderGenerator;
import com.lorsalix.apollo.core.entity.ApolloBinderImpl;
import com.lorsalix.apollo.core.entity.Event;
import com.lorsalix.apollo.core.entity.SchedulerProvider;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * The bus: emit(tag[, data]) sends an event to every subscription made for that tag; bind(object)
 * asks the generated ApolloBinderGenerator (com.lorsalix.apollo.generate.ApolloBinderGeneratorImpl,
 * found by name) to subscribe the object's @Receive methods.
 */
public final class Apollo {

    /** Turns an event into bytes for a broadcast. */
    public interface Serializer {
        byte[] serialize(Object object);
    }

    private static final String GENERATOR = "com.lorsalix.apollo.generate.ApolloBinderGeneratorImpl";
    private static final FlowableProcessor<Event> BUS = PublishProcessor.<Event>create().toSerialized();

    private static volatile ApolloBinderGenerator sGenerator;
    private static final SchedulerProvider sSchedulerProvider = new SchedulerProvider();
    /** No context is set up, so the generated broadcastEvent sends nothing. */
    private static final Object sContext = null;
    private static final Serializer sSerializer = new Serializer() {
        @Override
        public byte[] serialize(Object object) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(object);
                out.close();
                return bytes.toByteArray();
            } catch (Exception e) {
                return null;
            }
        }
    };

    private Apollo() {
    }

    public static SchedulerProvider getSchedulerProvider() {
        return sSchedulerProvider;
    }

    public static Object getContext() {
        return sContext;
    }

    public static Serializer getSerializer() {
        return sSerializer;
    }

    private static ApolloBinderGenerator generator() {
        if (sGenerator == null) {
            synchronized (Apollo.class) {
                if (sGenerator == null) {
                    try {
                        sGenerator = (ApolloBinderGenerator) Class.forName(GENERATOR).getMethod("instance").invoke(null);
                    } catch (Exception e) {
                        throw new IllegalStateException("Apollo: no binder generator " + GENERATOR, e);
                    }
                }
            }
        }
        return sGenerator;
    }

    public static ApolloBinder bind(Object object) {
        if (object == null) {
            return new ApolloBinderImpl(null);
        }
        return generator().generate(object);
    }

    /** The payloads emitted on this tag (for an emission without data, the Event itself). */
    public static Flowable<Object> toFlowable(final String tag) {
        return BUS.filter(new Predicate<Event>() {
            @Override
            public boolean test(Event event) {
                return tag.equals(event.getTag());
            }
        }).map(new Function<Event, Object>() {
            @Override
            public Object apply(Event event) {
                return event.getData() != null ? event.getData() : event;
            }
        });
    }

    public static void emit(String tag) {
        BUS.onNext(new Event(tag, null));
    }

    /** Emits the first of data (or nothing for an empty call, as emit(tag)). */
    @SafeVarargs
    public static <T> void emit(String tag, T... data) {
        Object payload = data == null || data.length == 0 ? null : data[0];
        BUS.onNext(new Event(tag, payload));
    }
}
