/* Stand-in for the Apollo event bus (com.lorsalix.apollo): a small working replacement written from the project's calls. */
package com.lorsalix.apollo.core;

import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.lorsalix.apollo.core.contract.ApolloBinderGenerator;
import com.lorsalix.apollo.core.entity.ApolloBinderImpl;
import com.lorsalix.apollo.core.entity.Event;
import com.lorsalix.apollo.core.entity.SchedulerProvider;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.UnicastProcessor;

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
    /** One open stream of a tag: made by toFlowable, fed by emit until its subscriber cancels. */
    private static final class Stream {
        final String tag;
        final FlowableProcessor<Object> processor = UnicastProcessor.create().toSerialized();

        Stream(String tag) {
            this.tag = tag;
        }
    }

    private static final List<Stream> STREAMS = new CopyOnWriteArrayList<>();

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

    /**
     * The payloads emitted on this tag from now on (for an emission without data, the Event
     * itself). The stream is open as soon as this returns, so nothing emitted before the
     * subscription (which the generated binders make on an IO thread) is lost; it closes when its
     * subscriber cancels.
     */
    public static Flowable<Object> toFlowable(String tag) {
        final Stream stream = new Stream(tag);
        STREAMS.add(stream);
        return stream.processor.doOnCancel(new Action() {
            @Override
            public void run() {
                STREAMS.remove(stream);
            }
        });
    }

    private static void send(Event event) {
        Object payload = event.getData() != null ? event.getData() : event;
        for (Stream stream : STREAMS) {
            if (stream.tag.equals(event.getTag())) {
                stream.processor.onNext(payload);
            }
        }
    }

    public static void emit(String tag) {
        send(new Event(tag, null));
    }

    /** Emits the first of data (or, for an empty call, nothing, as emit(tag)). */
    @SafeVarargs
    public static <T> void emit(String tag, T... data) {
        send(new Event(tag, data == null || data.length == 0 ? null : data[0]));
    }
}
