/* Stand-in for the Apollo event bus (com.lorsalix.apollo): a small working replacement written from the project's calls. */
package com.lorsalix.apollo.core;

import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.lorsalix.apollo.core.annotations.Receive;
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
 * found by name) to subscribe the object's @Receive methods, or finds them by reflection while
 * that class is not in the build.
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
        if (!hasGenerator()) {
            return bindByReflection(object);
        }
        return generator().generate(object);
    }

    private static volatile Boolean sHasGenerator;

    private static boolean hasGenerator() {
        if (sHasGenerator == null) {
            try {
                Class.forName(GENERATOR);
                sHasGenerator = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                sHasGenerator = Boolean.FALSE;
            }
        }
        return sHasGenerator;
    }

    /**
     * Without the generated binder (its receivers are not all in the build) the object's
     * @Receive methods are found by reflection and subscribed the way the generated code does:
     * subscribe on IO, deliver on the main thread, a method without parameters gets every event
     * of its tags, a method with one parameter the payloads of its type; exceptions are dropped.
     */
    private static ApolloBinder bindByReflection(final Object object) {
        ApolloBinderImpl impl = new ApolloBinderImpl(object);
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (final java.lang.reflect.Method method : c.getDeclaredMethods()) {
                Receive receive = method.getAnnotation(Receive.class);
                if (receive == null || method.getParameterTypes().length > 1) {
                    continue;
                }
                method.setAccessible(true);
                for (String tag : receive.value()) {
                    impl.add(toFlowable(tag)
                            .subscribeOn(sSchedulerProvider.get(SchedulerProvider.Tag.IO))
                            .observeOn(sSchedulerProvider.get(SchedulerProvider.Tag.MAIN))
                            .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<Object>() {
                                @Override
                                public void onNext(Object o) {
                                    try {
                                        Class<?>[] types = method.getParameterTypes();
                                        if (types.length == 0) {
                                            method.invoke(object);
                                        } else if (box(types[0]).isInstance(o)) {
                                            method.invoke(object, o);
                                        }
                                    } catch (Exception ignored) {
                                        // like the generated binders: a failing receiver does not end the subscription
                                    }
                                }

                                @Override
                                public void onError(Throwable t) {
                                }

                                @Override
                                public void onComplete() {
                                }
                            }));
                }
            }
        }
        return impl;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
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
