/*
 * Builds, for any object passed to generate, a binder holding one event subscription for each tag
 * the object's class is wired to, and also sends single events out as Android broadcasts. generate
 * runs a fixed series of independent type checks. Each check that matches the object's runtime
 * class opens the Flowable for one string tag through Apollo.toFlowable, subscribes on the
 * IO-tagged scheduler, delivers on the MAIN-tagged one, and adds the subscriber to the
 * ApolloBinderImpl it returns. Inside each subscriber, onNext filters the payload by type where
 * the handler takes an argument, then calls that handler on the bound object. The one shared
 * generator comes from instance(), and Apollo's scheduler provider, context and serializer are
 * static state read on every call.
 */
package com.lorsalix.apollo.generate;

import android.content.Context;
import android.content.Intent;

import com.bradedex.housekeeper.jyqf.ui.JinYueMainActivity;
import com.bradedex.housekeeper.jyqf.ui.activity.AddressManagerActivity;
import com.bradedex.housekeeper.jyqf.ui.activity.AddressSelectActivity;
import com.bradedex.housekeeper.jyqf.ui.activity.ConfirmOrderActivity;
import com.bradedex.housekeeper.jyqf.ui.activity.InitiateLvyueActivity;
import com.bradedex.housekeeper.jyqf.ui.activity.LvyueOrderActivity;
import com.bradedex.housekeeper.jyqf.ui.activity.LvyueOrderDetailsActivity;
import com.bradedex.housekeeper.jyqf.ui.activity.OrderDetailsActivity;
import com.bradedex.housekeeper.jyqf.ui.activity.OrderManagerActivity;
import com.bradedex.housekeeper.jyqf.ui.activity.ProductDetailActivity;
import com.bradedex.housekeeper.jyqf.ui.activity.ProductListActivity;
import com.bradedex.housekeeper.jyqf.ui.activity.RefundDeposit2Activity;
import com.bradedex.housekeeper.jyqf.ui.activity.ReservationOrderActivity;
import com.bradedex.housekeeper.jyqf.ui.activity.ReservationOrderDetailsActivity;
import com.bradedex.housekeeper.jyqf.ui.activity.ReserveLvyueResultActivity;
import com.bradedex.housekeeper.jyqf.ui.activity.SearchProductActivity;
import com.bradedex.housekeeper.jyqf.ui.activity.WaterCardDetailActivity;
import com.bradedex.housekeeper.jyqf.ui.activity.WaterCardManageActivity;
import com.bradedex.housekeeper.jyqf.ui.fragment.LvyueOrderFragment1;
import com.bradedex.housekeeper.jyqf.ui.fragment.LvyueOrderFragment2;
import com.bradedex.housekeeper.jyqf.ui.fragment.LvyueOrderFragment3;
import com.bradedex.housekeeper.jyqf.ui.fragment.LvyueOrderFragment4;
import com.bradedex.housekeeper.jyqf.ui.fragment.LvyueOrderFragment5;
import com.bradedex.housekeeper.jyqf.ui.fragment.MyServiceOrderFragment;
import com.bradedex.housekeeper.jyqf.ui.fragment.OrderManagerFragment1;
import com.bradedex.housekeeper.jyqf.ui.fragment.OrderManagerFragment2;
import com.bradedex.housekeeper.jyqf.ui.fragment.OrderManagerFragment3;
import com.bradedex.housekeeper.jyqf.ui.fragment.OrderManagerFragment4;
import com.bradedex.housekeeper.jyqf.ui.fragment.OrderManagerFragment5;
import com.bradedex.housekeeper.jyqf.ui.fragment.OrderManagerFragment6;
import com.bradedex.housekeeper.jyqf.ui.fragment.OrderManagerFragment7;
import com.bradedex.housekeeper.jyqf.ui.fragment.ReservationOrderFragment1;
import com.bradedex.housekeeper.jyqf.ui.fragment.ReservationOrderFragment2;
import com.bradedex.housekeeper.jyqf.ui.fragment.ReservationOrderFragment3;
import com.bradedex.housekeeper.jyqf.ui.fragment.ReservationOrderFragment4;
import com.bradedex.housekeeper.jyqf.ui.fragment.ReservationOrderFragment5;
import com.bradedex.housekeeper.jyqf.ui.fragment.WaterCardDetailFragment;
import com.bradedex.housekeeper.jyqf.ui.fragment.WaterCardManageFragment1;
import com.bradedex.housekeeper.jyqf.ui.fragment.WaterCardManageFragment2;
import com.bradedex.housekeeper.jyqf.ui.fragment.WaterCardManageFragment3;
import com.bradedex.housekeeper.manager.ui.MyWebViewActivity;
import com.bradedex.housekeeper.report.ui.activity.PaidReportActivity;
import com.bradedex.housekeeper.report.ui.activity.ReportDetailActivity;
import com.bradedex.housekeeper.zwmf.ui.TaskTransferActivity;
import com.bradedex.housekeeper.zwmf.ui.set.TaskDetailsActivity;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.lorsalix.apollo.core.contract.ApolloBinderGenerator;
import com.lorsalix.apollo.core.entity.ApolloBinderImpl;
import com.lorsalix.apollo.core.entity.Event;
import com.lorsalix.apollo.core.entity.SchedulerProvider;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Final, so the set of tag-to-handler wirings cannot be extended by subclassing; all of it lives
 * in generate.
 */
public final class ApolloBinderGeneratorImpl implements ApolloBinderGenerator {

    /**
     * The one shared generator. It stays null until instance() first runs, and because it is
     * private and only written there, it is never reassigned afterwards.
     */
    private static ApolloBinderGenerator sInstance;

    /**
     * synchronized on the class, so two threads racing through the first call cannot both see null
     * and build two generators. Every later call takes the same lock just to return the stored
     * instance.
     */
    public static synchronized ApolloBinderGenerator instance() {
        if (sInstance == null) {
            sInstance = new ApolloBinderGeneratorImpl();
        }
        return sInstance;
    }

    /**
     * Returns a binder for bindObject with zero or more subscriptions. A class that matches none
     * of the checks, such as a plain Object, still gets an ApolloBinderImpl, just with nothing
     * added. bindObject must not be null: the first check calls bindObject.getClass() and would
     * throw NullPointerException before any binder exists. The parameter is final because every
     * anonymous subscriber below captures it.
     */
    @Override
    public ApolloBinder generate(final Object bindObject) {
        // A fresh binder on each call. Calling generate twice for the same object gives two
        // binders, each holding its own separate set of subscribers for that object.
        ApolloBinderImpl impl = new ApolloBinderImpl(bindObject);


        // isAssignableFrom is tested against the runtime class, so a subclass of
        // OrderManagerFragment1 also matches. The checks form no else-chain, so every later check
        // is still evaluated. OrderManagerFragment1 therefore collects five subscriptions in this
        // method: search_order_manage_1, orderCancelSuccess, fenlei_search_order_manage_1,
        // orderCredentialUploadSuccess and refresh_order_manage_1. This first one passes String
        // payloads on search_order_manage_1 to search_order_manage_1(String).
        if (OrderManagerFragment1.class.isAssignableFrom(bindObject.getClass())) {
            // subscribeWith returns the same DisposableSubscriber it was given, so impl receives
            // the live subscription itself. subscribeOn chooses the scheduler for the subscribe
            // step. observeOn chooses the one on which onNext below runs. Both are looked up from
            // the provider on every match, not cached.
            impl.add(Apollo.toFlowable("search_order_manage_1")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    // The subscriber is a raw DisposableSubscriber, so the payload arrives as
                    // Object and its type has to be checked by hand. DisposableSubscriber's
                    // default onStart requests Long.MAX_VALUE, so no backpressure limit is set
                    // here.
                    @Override
                    public void onNext(Object o) {
                        // Any exception the cast or the handler throws is caught and dropped here.
                        // It never reaches onError, and the subscription stays open for the next
                        // event on the tag.
                        try {
                            // This cast cannot fail, because the subscriber is only created after
                            // the isAssignableFrom check on the same captured object.
                            OrderManagerFragment1 bindObject1 = (OrderManagerFragment1) bindObject;
                            // instanceof doubles as the payload filter. Emitting the String "abc"
                            // calls the handler with "abc". Emitting Integer 5 on the same tag
                            // passes nothing on, and the event is skipped without notice. Reactive
                            // Streams forbids null onNext signals, so null never reaches this
                            // test.
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.search_order_manage_1(arg1);
                            }
                        } catch (Exception e) {
                        }
                    }

                    // Empty. An error is terminal under Reactive Streams, so after one arrives
                    // this subscription receives nothing more, and nothing is logged or rethrown.
                    @Override
                    public void onError(Throwable t) {

                    }

                    // Also empty. Completion is terminal as well, and the binder keeps holding the
                    // finished subscriber.
                    @Override
                    public void onComplete() {

                    }
                }));
        }
        // MyWebViewActivity, or any subclass of it, gets only this single subscription. A String
        // on closeMyWebViewActivity reaches closeMyWebViewActivity(String). A payload of any other
        // type is filtered out by the instanceof test inside onNext, so the activity stays as it
        // is.
        if (MyWebViewActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("closeMyWebViewActivity")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            MyWebViewActivity bindObject1 = (MyWebViewActivity) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.closeMyWebViewActivity(arg1);
                            }
                        } catch (Exception e) {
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
        // First of OrderManagerFragment7's five subscriptions, which follow the same tag pattern
        // as fragment 1 with suffix 7. Only fenlei_search_order_manage_7 is seen here. An event
        // posted on the suffix-1 tag never reaches fragment 7, even though the handler names
        // differ only in the digit.
        if (OrderManagerFragment7.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("fenlei_search_order_manage_7")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment7 bindObject1 = (OrderManagerFragment7) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.fenlei_search_order_manage_7(arg1);
                            }
                        } catch (Exception e) {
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
        // Each numbered OrderManagerFragment listens on its own suffixed refresh tag. A sender
        // refreshing fragment 2 must post a String on refresh_order_manage_2. Posting on
        // refresh_order_manage_3 would reach OrderManagerFragment3 instead.
        if (OrderManagerFragment2.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("refresh_order_manage_2")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment2 bindObject1 = (OrderManagerFragment2) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.refresh_order_manage_2(arg1);
                            }
                        } catch (Exception e) {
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
        // PaidReportActivity expects an android.graphics.Bitmap on paidReportActivity. The filter
        // is against Bitmap rather than String, so a String such as a file path posted on this tag
        // makes no call.
        if (PaidReportActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("paidReportActivity")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            PaidReportActivity bindObject1 = (PaidReportActivity) bindObject;
                            if (o instanceof android.graphics.Bitmap) {
                                android.graphics.Bitmap arg1;
                                arg1 = (android.graphics.Bitmap) o;
                                bindObject1.paidReportActivity(arg1);
                            }
                        } catch (Exception e) {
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
        // orderCancelSuccess is subscribed by all seven OrderManagerFragment classes, so one
        // emission reaches every bound instance of any of them. The handler takes no argument and
        // onNext does no type test, so a payload of any type, String or Integer alike, triggers
        // orderCancelSuccess().
        if (OrderManagerFragment1.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("orderCancelSuccess")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment1 bindObject1 = (OrderManagerFragment1) bindObject;
                            bindObject1.orderCancelSuccess();
                        } catch (Exception e) {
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
        // fenlei_search_order_manage_1 is a separate tag from search_order_manage_1, with its own
        // String handler. The two subscriptions are independent, and emitting on one never calls
        // the other's handler.
        if (OrderManagerFragment1.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("fenlei_search_order_manage_1")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment1 bindObject1 = (OrderManagerFragment1) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.fenlei_search_order_manage_1(arg1);
                            }
                        } catch (Exception e) {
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
        // ReservationOrderDetailsActivity filters send_genjin_person_6 on PersonInChargeList. Only
        // that type, or a subclass of it, gets through, so posting a plain list or a String does
        // nothing. This activity collects three subscriptions in this method: this one, toAddValue
        // and reservationOrderCompleteSuccess.
        if (ReservationOrderDetailsActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("send_genjin_person_6")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            ReservationOrderDetailsActivity bindObject1 = (ReservationOrderDetailsActivity) bindObject;
                            if (o instanceof com.bradedex.housekeeper.jyqf.bean.PersonInChargeList) {
                                com.bradedex.housekeeper.jyqf.bean.PersonInChargeList arg1;
                                arg1 = (com.bradedex.housekeeper.jyqf.bean.PersonInChargeList) o;
                                bindObject1.send_genjin_person_6(arg1);
                            }
                        } catch (Exception e) {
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
        // toAddValue is the most widely shared tag in this method. ReservationOrderActivity,
        // InitiateLvyueActivity, RefundDeposit2Activity, LvyueOrderDetailsActivity,
        // WaterCardDetailActivity, LvyueOrderActivity, ReservationOrderDetailsActivity,
        // WaterCardManageActivity, OrderManagerActivity and OrderDetailsActivity all subscribe to
        // it with a no-argument toAddValue(). One emission therefore calls toAddValue on every
        // bound instance of those ten types.
        if (ReservationOrderActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("toAddValue")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            ReservationOrderActivity bindObject1 = (ReservationOrderActivity) bindObject;
                            bindObject1.toAddValue();
                        } catch (Exception e) {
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
        // LvyueOrderFragment3 receives a PersonInChargeList on send_service_person_3. Fragments 1
        // and 2 have matching handlers on their own suffixed tags, while fragments 4 and 5 have
        // none. A send_service_person_4 emission would therefore find no subscriber set up in this
        // method.
        if (LvyueOrderFragment3.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("send_service_person_3")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            LvyueOrderFragment3 bindObject1 = (LvyueOrderFragment3) bindObject;
                            if (o instanceof com.bradedex.housekeeper.jyqf.bean.PersonInChargeList) {
                                com.bradedex.housekeeper.jyqf.bean.PersonInChargeList arg1;
                                arg1 = (com.bradedex.housekeeper.jyqf.bean.PersonInChargeList) o;
                                bindObject1.send_service_person_3(arg1);
                            }
                        } catch (Exception e) {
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
        // refreshData is shared by WaterCardManageFragment1, 2 and 3, each with a no-argument
        // handler. One emission refreshes every bound instance of the three, whatever value is
        // posted.
        if (WaterCardManageFragment2.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("refreshData")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            WaterCardManageFragment2 bindObject1 = (WaterCardManageFragment2) bindObject;
                            bindObject1.refreshData();
                        } catch (Exception e) {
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
        // WaterCardManageFragment2 takes String payloads on search_water_card_manager_2. Fragments
        // 1 and 3 each have their own suffixed tag, so reaching all three takes three posts, one
        // per tag.
        if (WaterCardManageFragment2.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("search_water_card_manager_2")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            WaterCardManageFragment2 bindObject1 = (WaterCardManageFragment2) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.search_water_card_manager_2(arg1);
                            }
                        } catch (Exception e) {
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
        // fenlei_refresh_reservation_order_2 hands a String to ReservationOrderFragment2. That
        // fragment collects four subscriptions here: this one, send_genjin_person_5,
        // refresh_reservation_order_2 and reservationOrderCompleteSuccess_2.
        if (ReservationOrderFragment2.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("fenlei_refresh_reservation_order_2")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            ReservationOrderFragment2 bindObject1 = (ReservationOrderFragment2) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.fenlei_refresh_reservation_order_2(arg1);
                            }
                        } catch (Exception e) {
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
        // OrderManagerFragment6's share of the common orderCancelSuccess tag. There is no payload
        // to filter, so the handler runs for any emission.
        if (OrderManagerFragment6.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("orderCancelSuccess")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment6 bindObject1 = (OrderManagerFragment6) bindObject;
                            bindObject1.orderCancelSuccess();
                        } catch (Exception e) {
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
        // LvyueOrderFragment5 reads a String on refresh_lvyue_order_5. Fragment 5 has three
        // subscriptions in this method: this one, lvyueOrderStatusChange and
        // fenlei_refresh_lvyue_order_5. It has no send_service_person tag.
        if (LvyueOrderFragment5.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("refresh_lvyue_order_5")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            LvyueOrderFragment5 bindObject1 = (LvyueOrderFragment5) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.refresh_lvyue_order_5(arg1);
                            }
                        } catch (Exception e) {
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
        // orderCredentialUploadSuccess, like orderCancelSuccess, is subscribed by all seven
        // OrderManagerFragment classes with a no-argument handler. Each numbered fragment that is
        // bound when the event arrives reacts to a single emission.
        if (OrderManagerFragment1.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("orderCredentialUploadSuccess")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment1 bindObject1 = (OrderManagerFragment1) bindObject;
                            bindObject1.orderCredentialUploadSuccess();
                        } catch (Exception e) {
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
        // The unsuffixed send_service_person is shared by ReservationOrderActivity and
        // LvyueOrderActivity, both expecting java.lang.Integer. Emitting Integer.valueOf(3) calls
        // send_service_person(3) on both when both are bound. Emitting 3L is a Long, fails the
        // instanceof Integer test and is dropped, and so is the String "3".
        if (ReservationOrderActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("send_service_person")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            ReservationOrderActivity bindObject1 = (ReservationOrderActivity) bindObject;
                            if (o instanceof java.lang.Integer) {
                                java.lang.Integer arg1;
                                arg1 = (java.lang.Integer) o;
                                bindObject1.send_service_person(arg1);
                            }
                        } catch (Exception e) {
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
        // Subscriptions go into impl in the order the checks appear, so for OrderManagerFragment7
        // this refresh tag is the second entry after fenlei_search_order_manage_7. Each tag has
        // its own stream, so that order does not tie deliveries on one tag to the other. A String
        // here reaches refresh_order_manage_7(String).
        if (OrderManagerFragment7.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("refresh_order_manage_7")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment7 bindObject1 = (OrderManagerFragment7) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.refresh_order_manage_7(arg1);
                            }
                        } catch (Exception e) {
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
        // OrderManagerFragment5's refresh tag, taking a String. Fragment 5's other String tags,
        // search_order_manage_5 and fenlei_search_order_manage_5, are added further down.
        if (OrderManagerFragment5.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("refresh_order_manage_5")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment5 bindObject1 = (OrderManagerFragment5) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.refresh_order_manage_5(arg1);
                            }
                        } catch (Exception e) {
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
        // ReportDetailActivity follows the PaidReportActivity pattern: a Bitmap on
        // reportDetailActivity reaches reportDetailActivity(Bitmap). The two activities listen on
        // different tags, so a Bitmap meant for both must be posted once on each tag.
        if (ReportDetailActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("reportDetailActivity")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            ReportDetailActivity bindObject1 = (ReportDetailActivity) bindObject;
                            if (o instanceof android.graphics.Bitmap) {
                                android.graphics.Bitmap arg1;
                                arg1 = (android.graphics.Bitmap) o;
                                bindObject1.reportDetailActivity(arg1);
                            }
                        } catch (Exception e) {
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
        // OrderManagerFragment3 joins the shared orderCredentialUploadSuccess tag. Of its five
        // subscriptions, this one and orderCancelSuccess are the two that ignore the payload.
        if (OrderManagerFragment3.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("orderCredentialUploadSuccess")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment3 bindObject1 = (OrderManagerFragment3) bindObject;
                            bindObject1.orderCredentialUploadSuccess();
                        } catch (Exception e) {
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
        // refresh_order_manage_1 passes a String to refresh_order_manage_1(String). Because the
        // test is isAssignableFrom, an object whose class extends OrderManagerFragment1 gets this
        // and the other four fragment-1 subscriptions as well.
        if (OrderManagerFragment1.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("refresh_order_manage_1")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment1 bindObject1 = (OrderManagerFragment1) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.refresh_order_manage_1(arg1);
                            }
                        } catch (Exception e) {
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
        // LvyueOrderFragment3's fenlei refresh takes a String. Fragment 3 collects four
        // subscriptions in this method: send_service_person_3, this one, refresh_lvyue_order_3 and
        // lvyueOrderStatusChange.
        if (LvyueOrderFragment3.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("fenlei_refresh_lvyue_order_3")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            LvyueOrderFragment3 bindObject1 = (LvyueOrderFragment3) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.fenlei_refresh_lvyue_order_3(arg1);
                            }
                        } catch (Exception e) {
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
        // OrderManagerFragment4's refresh tag, expecting a String. Emitting, say, a Boolean true
        // on refresh_order_manage_4 fails the instanceof test and produces no call at all.
        if (OrderManagerFragment4.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("refresh_order_manage_4")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment4 bindObject1 = (OrderManagerFragment4) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.refresh_order_manage_4(arg1);
                            }
                        } catch (Exception e) {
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
        // lvyueOrderStatusChange is shared by ReserveLvyueResultActivity and LvyueOrderFragment1
        // through 5, all with no-argument handlers. One emission reaches every bound instance
        // among those six types, whatever the payload. This is ReserveLvyueResultActivity's only
        // subscription.
        if (ReserveLvyueResultActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("lvyueOrderStatusChange")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            ReserveLvyueResultActivity bindObject1 = (ReserveLvyueResultActivity) bindObject;
                            bindObject1.lvyueOrderStatusChange();
                        } catch (Exception e) {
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
        // LvyueOrderFragment3's plain refresh tag, separate from its fenlei variant. A String on
        // refresh_lvyue_order_3 calls only refresh_lvyue_order_3.
        if (LvyueOrderFragment3.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("refresh_lvyue_order_3")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            LvyueOrderFragment3 bindObject1 = (LvyueOrderFragment3) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.refresh_lvyue_order_3(arg1);
                            }
                        } catch (Exception e) {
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
        // LvyueOrderFragment2 receives a String on its fenlei refresh tag. Fragment 2 collects
        // four subscriptions in this method: this one, lvyueOrderStatusChange,
        // refresh_lvyue_order_2 and send_service_person_2.
        if (LvyueOrderFragment2.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("fenlei_refresh_lvyue_order_2")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            LvyueOrderFragment2 bindObject1 = (LvyueOrderFragment2) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.fenlei_refresh_lvyue_order_2(arg1);
                            }
                        } catch (Exception e) {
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
        // LvyueOrderFragment5's copy of the shared lvyueOrderStatusChange subscription. The call
        // does not depend on the payload.
        if (LvyueOrderFragment5.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("lvyueOrderStatusChange")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            LvyueOrderFragment5 bindObject1 = (LvyueOrderFragment5) bindObject;
                            bindObject1.lvyueOrderStatusChange();
                        } catch (Exception e) {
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
        // LvyueOrderFragment1 takes a String here. It collects four subscriptions: this one,
        // refresh_lvyue_order_1, send_service_person_1 and lvyueOrderStatusChange.
        if (LvyueOrderFragment1.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("fenlei_refresh_lvyue_order_1")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            LvyueOrderFragment1 bindObject1 = (LvyueOrderFragment1) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.fenlei_refresh_lvyue_order_1(arg1);
                            }
                        } catch (Exception e) {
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
        // OrderManagerFragment4 on the shared orderCancelSuccess tag. With all seven numbered
        // fragments bound, one emission yields seven orderCancelSuccess() calls, one per
        // subscriber, each delivered through its own observeOn.
        if (OrderManagerFragment4.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("orderCancelSuccess")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment4 bindObject1 = (OrderManagerFragment4) bindObject;
                            bindObject1.orderCancelSuccess();
                        } catch (Exception e) {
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
        // ReservationOrderFragment1 reads a String on refresh_reservation_order_1. It gets four
        // subscriptions in this method: this one, fenlei_refresh_reservation_order_1,
        // send_genjin_person_4 and reservationOrderCompleteSuccess_1.
        if (ReservationOrderFragment1.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("refresh_reservation_order_1")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            ReservationOrderFragment1 bindObject1 = (ReservationOrderFragment1) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.refresh_reservation_order_1(arg1);
                            }
                        } catch (Exception e) {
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
        // The unsuffixed reservationOrderCompleteSuccess is shared only by
        // ReservationOrderActivity and ReservationOrderDetailsActivity. The numbered
        // ReservationOrderFragment classes listen on reservationOrderCompleteSuccess_1 to _5
        // instead, so this emission does not reach them.
        if (ReservationOrderActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("reservationOrderCompleteSuccess")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            ReservationOrderActivity bindObject1 = (ReservationOrderActivity) bindObject;
                            bindObject1.reservationOrderCompleteSuccess();
                        } catch (Exception e) {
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
        // OrderManagerFragment3 on orderCancelSuccess. An exception from its handler is caught
        // inside this subscriber's onNext, so the other fragments' separate subscribers still
        // receive the same event.
        if (OrderManagerFragment3.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("orderCancelSuccess")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment3 bindObject1 = (OrderManagerFragment3) bindObject;
                            bindObject1.orderCancelSuccess();
                        } catch (Exception e) {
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
        // ReservationOrderFragment2 takes a PersonInChargeList on send_genjin_person_5. The
        // suffixes here do not follow the fragment number: fragment 2 uses _5, fragments 1 and 3
        // both use _4, and ReservationOrderDetailsActivity uses _6.
        if (ReservationOrderFragment2.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("send_genjin_person_5")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            ReservationOrderFragment2 bindObject1 = (ReservationOrderFragment2) bindObject;
                            if (o instanceof com.bradedex.housekeeper.jyqf.bean.PersonInChargeList) {
                                com.bradedex.housekeeper.jyqf.bean.PersonInChargeList arg1;
                                arg1 = (com.bradedex.housekeeper.jyqf.bean.PersonInChargeList) o;
                                bindObject1.send_genjin_person_5(arg1);
                            }
                        } catch (Exception e) {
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
        // orderResultSuccessToHome reaches six activities with no-argument handlers:
        // ConfirmOrderActivity, WaterCardManageActivity, SearchProductActivity,
        // WaterCardDetailActivity, ProductDetailActivity and ProductListActivity. One emission
        // calls the handler on each bound instance of them. This is ConfirmOrderActivity's only
        // subscription.
        if (ConfirmOrderActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("orderResultSuccessToHome")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            ConfirmOrderActivity bindObject1 = (ConfirmOrderActivity) bindObject;
                            bindObject1.orderResultSuccessToHome();
                        } catch (Exception e) {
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
        // LvyueOrderFragment2's share of lvyueOrderStatusChange. The payload is not inspected, so
        // even a PersonInChargeList posted on this tag would just trigger the no-argument call.
        if (LvyueOrderFragment2.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("lvyueOrderStatusChange")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            LvyueOrderFragment2 bindObject1 = (LvyueOrderFragment2) bindObject;
                            bindObject1.lvyueOrderStatusChange();
                        } catch (Exception e) {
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
        // OrderManagerFragment7 on orderCredentialUploadSuccess. Fragment 7 has the same five-tag
        // layout as the other numbered OrderManagerFragment classes.
        if (OrderManagerFragment7.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("orderCredentialUploadSuccess")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment7 bindObject1 = (OrderManagerFragment7) bindObject;
                            bindObject1.orderCredentialUploadSuccess();
                        } catch (Exception e) {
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
        // OrderManagerFragment2 on orderCancelSuccess. Fragment 2 ends up with two no-argument
        // subscriptions and three String ones.
        if (OrderManagerFragment2.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("orderCancelSuccess")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment2 bindObject1 = (OrderManagerFragment2) bindObject;
                            bindObject1.orderCancelSuccess();
                        } catch (Exception e) {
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
        // WaterCardManageActivity's first subscription, on the shared orderResultSuccessToHome
        // tag. It also gets toWaterCardManagePage, which takes an Integer, and toAddValue further
        // down.
        if (WaterCardManageActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("orderResultSuccessToHome")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            WaterCardManageActivity bindObject1 = (WaterCardManageActivity) bindObject;
                            bindObject1.orderResultSuccessToHome();
                        } catch (Exception e) {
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
        // SearchProductActivity has only this one subscription, so of all the tags in this method
        // it reacts to orderResultSuccessToHome alone.
        if (SearchProductActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("orderResultSuccessToHome")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            SearchProductActivity bindObject1 = (SearchProductActivity) bindObject;
                            bindObject1.orderResultSuccessToHome();
                        } catch (Exception e) {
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
        // OrderManagerFragment6 gets a String on search_order_manage_6. Fragment 6's other String
        // tags are fenlei_search_order_manage_6 and refresh_order_manage_6.
        if (OrderManagerFragment6.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("search_order_manage_6")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment6 bindObject1 = (OrderManagerFragment6) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.search_order_manage_6(arg1);
                            }
                        } catch (Exception e) {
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
        // MyServiceOrderFragment has a single subscription, a String on search_my_service_order.
        // It shares no tag with the numbered OrderManagerFragment classes, so their search posts
        // never reach it.
        if (MyServiceOrderFragment.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("search_my_service_order")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            MyServiceOrderFragment bindObject1 = (MyServiceOrderFragment) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.search_my_service_order(arg1);
                            }
                        } catch (Exception e) {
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
        // OrderManagerFragment6 on orderCredentialUploadSuccess. As with every no-argument handler
        // here, the emitted value is received and then discarded.
        if (OrderManagerFragment6.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("orderCredentialUploadSuccess")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment6 bindObject1 = (OrderManagerFragment6) bindObject;
                            bindObject1.orderCredentialUploadSuccess();
                        } catch (Exception e) {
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
        // WaterCardDetailActivity on orderResultSuccessToHome. The same activity also listens on
        // tuihuan_yajin_yuyue_success and toAddValue further down, three subscriptions in all.
        if (WaterCardDetailActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("orderResultSuccessToHome")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            WaterCardDetailActivity bindObject1 = (WaterCardDetailActivity) bindObject;
                            bindObject1.orderResultSuccessToHome();
                        } catch (Exception e) {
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
        // LvyueOrderFragment2 reads a String on refresh_lvyue_order_2. Each numbered Lvyue
        // fragment has its own refresh tag and its own fenlei refresh tag. Only
        // lvyueOrderStatusChange is common to all five.
        if (LvyueOrderFragment2.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("refresh_lvyue_order_2")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            LvyueOrderFragment2 bindObject1 = (LvyueOrderFragment2) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.refresh_lvyue_order_2(arg1);
                            }
                        } catch (Exception e) {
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
        // send_service_person_2 carries a PersonInChargeList to LvyueOrderFragment2. The
        // unsuffixed send_service_person is read as an Integer by the two order activities
        // instead. Posting an Integer on send_service_person_2 therefore calls nothing.
        if (LvyueOrderFragment2.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("send_service_person_2")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            LvyueOrderFragment2 bindObject1 = (LvyueOrderFragment2) bindObject;
                            if (o instanceof com.bradedex.housekeeper.jyqf.bean.PersonInChargeList) {
                                com.bradedex.housekeeper.jyqf.bean.PersonInChargeList arg1;
                                arg1 = (com.bradedex.housekeeper.jyqf.bean.PersonInChargeList) o;
                                bindObject1.send_service_person_2(arg1);
                            }
                        } catch (Exception e) {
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
        // ReservationOrderFragment2's plain refresh tag with a String payload, distinct from the
        // fenlei variant it also holds.
        if (ReservationOrderFragment2.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("refresh_reservation_order_2")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            ReservationOrderFragment2 bindObject1 = (ReservationOrderFragment2) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.refresh_reservation_order_2(arg1);
                            }
                        } catch (Exception e) {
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
        // ReservationOrderFragment4 takes a String on fenlei_refresh_reservation_order_4. Fragment
        // 4 has three subscriptions in this method, and unlike fragments 1 to 3 it has no
        // send_genjin_person tag.
        if (ReservationOrderFragment4.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("fenlei_refresh_reservation_order_4")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            ReservationOrderFragment4 bindObject1 = (ReservationOrderFragment4) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.fenlei_refresh_reservation_order_4(arg1);
                            }
                        } catch (Exception e) {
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
        // reservationOrderCompleteSuccess_4 is fragment 4's own completion tag with a no-argument
        // handler, so any payload triggers it.
        if (ReservationOrderFragment4.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("reservationOrderCompleteSuccess_4")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            ReservationOrderFragment4 bindObject1 = (ReservationOrderFragment4) bindObject;
                            bindObject1.reservationOrderCompleteSuccess_4();
                        } catch (Exception e) {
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
        // OrderManagerFragment6's fenlei search tag takes a String. Its last tag,
        // refresh_order_manage_6, is added near the end of the method.
        if (OrderManagerFragment6.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("fenlei_search_order_manage_6")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment6 bindObject1 = (OrderManagerFragment6) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.fenlei_search_order_manage_6(arg1);
                            }
                        } catch (Exception e) {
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
        // ReservationOrderFragment2's completion tag, reservationOrderCompleteSuccess_2. There is
        // no payload test; the emission alone fires the call.
        if (ReservationOrderFragment2.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("reservationOrderCompleteSuccess_2")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            ReservationOrderFragment2 bindObject1 = (ReservationOrderFragment2) bindObject;
                            bindObject1.reservationOrderCompleteSuccess_2();
                        } catch (Exception e) {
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
        // LvyueOrderFragment1 reads a String on refresh_lvyue_order_1. Other payload types, a
        // Character included, are skipped.
        if (LvyueOrderFragment1.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("refresh_lvyue_order_1")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            LvyueOrderFragment1 bindObject1 = (LvyueOrderFragment1) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.refresh_lvyue_order_1(arg1);
                            }
                        } catch (Exception e) {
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
        // LvyueOrderFragment1 takes a PersonInChargeList on send_service_person_1. An instance of
        // a subclass of PersonInChargeList would also pass the instanceof test and be cast without
        // error.
        if (LvyueOrderFragment1.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("send_service_person_1")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            LvyueOrderFragment1 bindObject1 = (LvyueOrderFragment1) bindObject;
                            if (o instanceof com.bradedex.housekeeper.jyqf.bean.PersonInChargeList) {
                                com.bradedex.housekeeper.jyqf.bean.PersonInChargeList arg1;
                                arg1 = (com.bradedex.housekeeper.jyqf.bean.PersonInChargeList) o;
                                bindObject1.send_service_person_1(arg1);
                            }
                        } catch (Exception e) {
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
        // OrderManagerActivity expects a java.lang.Integer on toOrderPage. Emitting 2, autoboxed
        // to Integer, calls toOrderPage(2). Emitting the String "2" or a Long is dropped by the
        // instanceof test.
        if (OrderManagerActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("toOrderPage")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerActivity bindObject1 = (OrderManagerActivity) bindObject;
                            if (o instanceof java.lang.Integer) {
                                java.lang.Integer arg1;
                                arg1 = (java.lang.Integer) o;
                                bindObject1.toOrderPage(arg1);
                            }
                        } catch (Exception e) {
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
        // ReservationOrderFragment1's fenlei refresh takes a String. No other
        // ReservationOrderFragment class reads this tag, so each fragment is addressed on its own.
        if (ReservationOrderFragment1.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("fenlei_refresh_reservation_order_1")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            ReservationOrderFragment1 bindObject1 = (ReservationOrderFragment1) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.fenlei_refresh_reservation_order_1(arg1);
                            }
                        } catch (Exception e) {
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
        // OrderManagerFragment3 reads a String on refresh_order_manage_3.
        if (OrderManagerFragment3.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("refresh_order_manage_3")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment3 bindObject1 = (OrderManagerFragment3) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.refresh_order_manage_3(arg1);
                            }
                        } catch (Exception e) {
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
        // ProductDetailActivity's only subscription, on the shared orderResultSuccessToHome tag.
        if (ProductDetailActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("orderResultSuccessToHome")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            ProductDetailActivity bindObject1 = (ProductDetailActivity) bindObject;
                            bindObject1.orderResultSuccessToHome();
                        } catch (Exception e) {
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
        // ProductListActivity likewise has only orderResultSuccessToHome. Because of the
        // isAssignableFrom test, a subclass of ProductListActivity gets it too.
        if (ProductListActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("orderResultSuccessToHome")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            ProductListActivity bindObject1 = (ProductListActivity) bindObject;
                            bindObject1.orderResultSuccessToHome();
                        } catch (Exception e) {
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
        // WaterCardDetailFragment gets one subscription, on check_water_card_detail_label, with a
        // no-argument handler that fires for any payload.
        if (WaterCardDetailFragment.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("check_water_card_detail_label")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            WaterCardDetailFragment bindObject1 = (WaterCardDetailFragment) bindObject;
                            bindObject1.check_water_card_detail_label();
                        } catch (Exception e) {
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
        // ReservationOrderFragment3 reads a PersonInChargeList on send_genjin_person_4.
        // ReservationOrderFragment1 reads the same tag further down, so one emission reaches a
        // bound instance of each.
        if (ReservationOrderFragment3.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("send_genjin_person_4")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            ReservationOrderFragment3 bindObject1 = (ReservationOrderFragment3) bindObject;
                            if (o instanceof com.bradedex.housekeeper.jyqf.bean.PersonInChargeList) {
                                com.bradedex.housekeeper.jyqf.bean.PersonInChargeList arg1;
                                arg1 = (com.bradedex.housekeeper.jyqf.bean.PersonInChargeList) o;
                                bindObject1.send_genjin_person_4(arg1);
                            }
                        } catch (Exception e) {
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
        // tuihuan_yajin_yuyue_success carries a String to both WaterCardDetailActivity and
        // WaterCardManageFragment2. Both handlers take String, so one post reaches both when they
        // are bound.
        if (WaterCardDetailActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("tuihuan_yajin_yuyue_success")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            WaterCardDetailActivity bindObject1 = (WaterCardDetailActivity) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.tuihuan_yajin_yuyue_success(arg1);
                            }
                        } catch (Exception e) {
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
        // ReservationOrderFragment1's completion tag, reservationOrderCompleteSuccess_1, with no
        // argument.
        if (ReservationOrderFragment1.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("reservationOrderCompleteSuccess_1")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            ReservationOrderFragment1 bindObject1 = (ReservationOrderFragment1) bindObject;
                            bindObject1.reservationOrderCompleteSuccess_1();
                        } catch (Exception e) {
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
        // OrderManagerFragment2 on orderCredentialUploadSuccess. Each of the seven fragments has
        // its own DisposableSubscriber for this tag, so disposing one leaves the others
        // subscribed.
        if (OrderManagerFragment2.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("orderCredentialUploadSuccess")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment2 bindObject1 = (OrderManagerFragment2) bindObject;
                            bindObject1.orderCredentialUploadSuccess();
                        } catch (Exception e) {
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
        // InitiateLvyueActivity's only subscription is the shared toAddValue tag.
        if (InitiateLvyueActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("toAddValue")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            InitiateLvyueActivity bindObject1 = (InitiateLvyueActivity) bindObject;
                            bindObject1.toAddValue();
                        } catch (Exception e) {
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
        // OrderManagerFragment3 reads a String on search_order_manage_3.
        if (OrderManagerFragment3.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("search_order_manage_3")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment3 bindObject1 = (OrderManagerFragment3) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.search_order_manage_3(arg1);
                            }
                        } catch (Exception e) {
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
        // RefundDeposit2Activity, too, has only toAddValue, so it reacts to nothing else set up
        // here.
        if (RefundDeposit2Activity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("toAddValue")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            RefundDeposit2Activity bindObject1 = (RefundDeposit2Activity) bindObject;
                            bindObject1.toAddValue();
                        } catch (Exception e) {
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
        // LvyueOrderDetailsActivity on toAddValue. Its second subscription,
        // send_service_person_detail, is added later.
        if (LvyueOrderDetailsActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("toAddValue")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            LvyueOrderDetailsActivity bindObject1 = (LvyueOrderDetailsActivity) bindObject;
                            bindObject1.toAddValue();
                        } catch (Exception e) {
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
        // WaterCardManageFragment3 takes a String on search_water_card_manager_3. Its other
        // subscription is refreshData.
        if (WaterCardManageFragment3.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("search_water_card_manager_3")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            WaterCardManageFragment3 bindObject1 = (WaterCardManageFragment3) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.search_water_card_manager_3(arg1);
                            }
                        } catch (Exception e) {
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
        // OrderManagerActivity's no-argument handler for update_order_address_success. This tag
        // has no other subscriber in this method.
        if (OrderManagerActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("update_order_address_success")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerActivity bindObject1 = (OrderManagerActivity) bindObject;
                            bindObject1.update_order_address_success();
                        } catch (Exception e) {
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
        // OrderManagerFragment5 reads a String on search_order_manage_5.
        if (OrderManagerFragment5.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("search_order_manage_5")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment5 bindObject1 = (OrderManagerFragment5) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.search_order_manage_5(arg1);
                            }
                        } catch (Exception e) {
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
        // WaterCardDetailActivity on toAddValue, the third and last of its subscriptions.
        if (WaterCardDetailActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("toAddValue")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            WaterCardDetailActivity bindObject1 = (WaterCardDetailActivity) bindObject;
                            bindObject1.toAddValue();
                        } catch (Exception e) {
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
        // ReservationOrderFragment5 reads a String on refresh_reservation_order_5. Fragment 5 also
        // holds reservationOrderCompleteSuccess_5 and fenlei_refresh_reservation_order_5.
        if (ReservationOrderFragment5.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("refresh_reservation_order_5")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            ReservationOrderFragment5 bindObject1 = (ReservationOrderFragment5) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.refresh_reservation_order_5(arg1);
                            }
                        } catch (Exception e) {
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
        // TaskDetailsActivity has one no-argument subscription, on sendOrderSuccess. No other type
        // here listens on that tag.
        if (TaskDetailsActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("sendOrderSuccess")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            TaskDetailsActivity bindObject1 = (TaskDetailsActivity) bindObject;
                            bindObject1.sendOrderSuccess();
                        } catch (Exception e) {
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
        // LvyueOrderActivity on toAddValue. Together with send_service_person and toLvyueOrderPage
        // it holds three subscriptions.
        if (LvyueOrderActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("toAddValue")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            LvyueOrderActivity bindObject1 = (LvyueOrderActivity) bindObject;
                            bindObject1.toAddValue();
                        } catch (Exception e) {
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
        // send_service_person_detail carries a PersonInChargeList to LvyueOrderDetailsActivity.
        // Any other payload type is ignored.
        if (LvyueOrderDetailsActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("send_service_person_detail")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            LvyueOrderDetailsActivity bindObject1 = (LvyueOrderDetailsActivity) bindObject;
                            if (o instanceof com.bradedex.housekeeper.jyqf.bean.PersonInChargeList) {
                                com.bradedex.housekeeper.jyqf.bean.PersonInChargeList arg1;
                                arg1 = (com.bradedex.housekeeper.jyqf.bean.PersonInChargeList) o;
                                bindObject1.send_service_person_detail(arg1);
                            }
                        } catch (Exception e) {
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
        // ReservationOrderFragment3's completion tag, reservationOrderCompleteSuccess_3.
        if (ReservationOrderFragment3.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("reservationOrderCompleteSuccess_3")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            ReservationOrderFragment3 bindObject1 = (ReservationOrderFragment3) bindObject;
                            bindObject1.reservationOrderCompleteSuccess_3();
                        } catch (Exception e) {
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
        // updateAddressSuccess is shared by AddressSelectActivity and AddressManagerActivity, both
        // with no-argument handlers. One emission reaches whichever of them is bound.
        if (AddressSelectActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("updateAddressSuccess")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            AddressSelectActivity bindObject1 = (AddressSelectActivity) bindObject;
                            bindObject1.updateAddressSuccess();
                        } catch (Exception e) {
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
        // ReservationOrderFragment3 reads a String on refresh_reservation_order_3.
        if (ReservationOrderFragment3.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("refresh_reservation_order_3")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            ReservationOrderFragment3 bindObject1 = (ReservationOrderFragment3) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.refresh_reservation_order_3(arg1);
                            }
                        } catch (Exception e) {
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
        // ReservationOrderFragment1 on send_genjin_person_4, the tag ReservationOrderFragment3
        // also reads. Both filter on PersonInChargeList.
        if (ReservationOrderFragment1.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("send_genjin_person_4")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            ReservationOrderFragment1 bindObject1 = (ReservationOrderFragment1) bindObject;
                            if (o instanceof com.bradedex.housekeeper.jyqf.bean.PersonInChargeList) {
                                com.bradedex.housekeeper.jyqf.bean.PersonInChargeList arg1;
                                arg1 = (com.bradedex.housekeeper.jyqf.bean.PersonInChargeList) o;
                                bindObject1.send_genjin_person_4(arg1);
                            }
                        } catch (Exception e) {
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
        // OrderManagerFragment5 on orderCancelSuccess.
        if (OrderManagerFragment5.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("orderCancelSuccess")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment5 bindObject1 = (OrderManagerFragment5) bindObject;
                            bindObject1.orderCancelSuccess();
                        } catch (Exception e) {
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
        // OrderManagerFragment4 on orderCredentialUploadSuccess.
        if (OrderManagerFragment4.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("orderCredentialUploadSuccess")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment4 bindObject1 = (OrderManagerFragment4) bindObject;
                            bindObject1.orderCredentialUploadSuccess();
                        } catch (Exception e) {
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
        // ReservationOrderDetailsActivity on toAddValue.
        if (ReservationOrderDetailsActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("toAddValue")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            ReservationOrderDetailsActivity bindObject1 = (ReservationOrderDetailsActivity) bindObject;
                            bindObject1.toAddValue();
                        } catch (Exception e) {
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
        // OrderManagerFragment4 reads a String on fenlei_search_order_manage_4.
        if (OrderManagerFragment4.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("fenlei_search_order_manage_4")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment4 bindObject1 = (OrderManagerFragment4) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.fenlei_search_order_manage_4(arg1);
                            }
                        } catch (Exception e) {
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
        // OrderManagerFragment3 reads a String on fenlei_search_order_manage_3. With this block,
        // all five of fragment 3's subscriptions are in place.
        if (OrderManagerFragment3.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("fenlei_search_order_manage_3")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment3 bindObject1 = (OrderManagerFragment3) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.fenlei_search_order_manage_3(arg1);
                            }
                        } catch (Exception e) {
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
        // LvyueOrderFragment4 reads a String on fenlei_refresh_lvyue_order_4. Fragment 4 has three
        // subscriptions: this one, lvyueOrderStatusChange and refresh_lvyue_order_4.
        if (LvyueOrderFragment4.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("fenlei_refresh_lvyue_order_4")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            LvyueOrderFragment4 bindObject1 = (LvyueOrderFragment4) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.fenlei_refresh_lvyue_order_4(arg1);
                            }
                        } catch (Exception e) {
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
        // OrderManagerFragment4 reads a String on search_order_manage_4, which completes its five
        // subscriptions.
        if (OrderManagerFragment4.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("search_order_manage_4")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment4 bindObject1 = (OrderManagerFragment4) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.search_order_manage_4(arg1);
                            }
                        } catch (Exception e) {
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
        // OrderManagerFragment5 reads a String on fenlei_search_order_manage_5.
        if (OrderManagerFragment5.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("fenlei_search_order_manage_5")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment5 bindObject1 = (OrderManagerFragment5) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.fenlei_search_order_manage_5(arg1);
                            }
                        } catch (Exception e) {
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
        // TaskTransferActivity takes a raw java.util.ArrayList on selectDevice. The test is
        // against ArrayList itself, so another List implementation, such as a LinkedList or the
        // list Arrays.asList returns, does not pass. Element types are never checked, and the raw
        // list is handed to the handler as it arrived.
        if (TaskTransferActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("selectDevice")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            TaskTransferActivity bindObject1 = (TaskTransferActivity) bindObject;
                            if (o instanceof java.util.ArrayList) {
                                java.util.ArrayList arg1;
                                arg1 = (java.util.ArrayList) o;
                                bindObject1.selectDevice(arg1);
                            }
                        } catch (Exception e) {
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
        // WaterCardManageActivity takes an Integer on toWaterCardManagePage. Emitting 1 calls
        // toWaterCardManagePage(1); a String "1" is dropped.
        if (WaterCardManageActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("toWaterCardManagePage")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            WaterCardManageActivity bindObject1 = (WaterCardManageActivity) bindObject;
                            if (o instanceof java.lang.Integer) {
                                java.lang.Integer arg1;
                                arg1 = (java.lang.Integer) o;
                                bindObject1.toWaterCardManagePage(arg1);
                            }
                        } catch (Exception e) {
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
        // ReservationOrderFragment5's completion tag, reservationOrderCompleteSuccess_5. Each
        // fragment's completion tag carries its own number, unlike the unsuffixed tag the two
        // reservation activities share.
        if (ReservationOrderFragment5.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("reservationOrderCompleteSuccess_5")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            ReservationOrderFragment5 bindObject1 = (ReservationOrderFragment5) bindObject;
                            bindObject1.reservationOrderCompleteSuccess_5();
                        } catch (Exception e) {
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
        // ReservationOrderFragment4 reads a String on refresh_reservation_order_4.
        if (ReservationOrderFragment4.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("refresh_reservation_order_4")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            ReservationOrderFragment4 bindObject1 = (ReservationOrderFragment4) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.refresh_reservation_order_4(arg1);
                            }
                        } catch (Exception e) {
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
        // OrderManagerFragment7 on orderCancelSuccess.
        if (OrderManagerFragment7.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("orderCancelSuccess")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment7 bindObject1 = (OrderManagerFragment7) bindObject;
                            bindObject1.orderCancelSuccess();
                        } catch (Exception e) {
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
        // LvyueOrderFragment1 on lvyueOrderStatusChange.
        if (LvyueOrderFragment1.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("lvyueOrderStatusChange")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            LvyueOrderFragment1 bindObject1 = (LvyueOrderFragment1) bindObject;
                            bindObject1.lvyueOrderStatusChange();
                        } catch (Exception e) {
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
        // ReservationOrderActivity takes an Integer on toReservationOrderPage. This is the fourth
        // and last of its subscriptions.
        if (ReservationOrderActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("toReservationOrderPage")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            ReservationOrderActivity bindObject1 = (ReservationOrderActivity) bindObject;
                            if (o instanceof java.lang.Integer) {
                                java.lang.Integer arg1;
                                arg1 = (java.lang.Integer) o;
                                bindObject1.toReservationOrderPage(arg1);
                            }
                        } catch (Exception e) {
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
        // WaterCardManageFragment1 reads a String on search_water_card_manager_1.
        if (WaterCardManageFragment1.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("search_water_card_manager_1")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            WaterCardManageFragment1 bindObject1 = (WaterCardManageFragment1) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.search_water_card_manager_1(arg1);
                            }
                        } catch (Exception e) {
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
        // ReservationOrderDetailsActivity on reservationOrderCompleteSuccess, the tag it shares
        // with ReservationOrderActivity.
        if (ReservationOrderDetailsActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("reservationOrderCompleteSuccess")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            ReservationOrderDetailsActivity bindObject1 = (ReservationOrderDetailsActivity) bindObject;
                            bindObject1.reservationOrderCompleteSuccess();
                        } catch (Exception e) {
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
        // WaterCardManageActivity on toAddValue.
        if (WaterCardManageActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("toAddValue")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            WaterCardManageActivity bindObject1 = (WaterCardManageActivity) bindObject;
                            bindObject1.toAddValue();
                        } catch (Exception e) {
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
        // LvyueOrderActivity reads an Integer on send_service_person, the same tag and payload
        // type as ReservationOrderActivity.
        if (LvyueOrderActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("send_service_person")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            LvyueOrderActivity bindObject1 = (LvyueOrderActivity) bindObject;
                            if (o instanceof java.lang.Integer) {
                                java.lang.Integer arg1;
                                arg1 = (java.lang.Integer) o;
                                bindObject1.send_service_person(arg1);
                            }
                        } catch (Exception e) {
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
        // OrderManagerFragment2 reads a String on fenlei_search_order_manage_2.
        if (OrderManagerFragment2.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("fenlei_search_order_manage_2")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment2 bindObject1 = (OrderManagerFragment2) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.fenlei_search_order_manage_2(arg1);
                            }
                        } catch (Exception e) {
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
        // OrderManagerFragment2 reads a String on search_order_manage_2, which completes its five
        // subscriptions.
        if (OrderManagerFragment2.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("search_order_manage_2")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment2 bindObject1 = (OrderManagerFragment2) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.search_order_manage_2(arg1);
                            }
                        } catch (Exception e) {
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
        // Here the tag and the handler name differ. A loginSuccess emission, with any payload,
        // calls getData() on the bound activity that passes this check.
        if (JinYueMainActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("loginSuccess")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            JinYueMainActivity bindObject1 = (JinYueMainActivity) bindObject;
                            bindObject1.getData();
                        } catch (Exception e) {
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
        // LvyueOrderActivity takes an Integer on toLvyueOrderPage.
        if (LvyueOrderActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("toLvyueOrderPage")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            LvyueOrderActivity bindObject1 = (LvyueOrderActivity) bindObject;
                            if (o instanceof java.lang.Integer) {
                                java.lang.Integer arg1;
                                arg1 = (java.lang.Integer) o;
                                bindObject1.toLvyueOrderPage(arg1);
                            }
                        } catch (Exception e) {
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
        // ReservationOrderFragment3 reads a String on fenlei_refresh_reservation_order_3.
        if (ReservationOrderFragment3.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("fenlei_refresh_reservation_order_3")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            ReservationOrderFragment3 bindObject1 = (ReservationOrderFragment3) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.fenlei_refresh_reservation_order_3(arg1);
                            }
                        } catch (Exception e) {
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
        // WaterCardManageFragment2 reads a String on tuihuan_yajin_yuyue_success, the tag
        // WaterCardDetailActivity also reads. Fragment 2 is the only WaterCardManageFragment class
        // with it.
        if (WaterCardManageFragment2.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("tuihuan_yajin_yuyue_success")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            WaterCardManageFragment2 bindObject1 = (WaterCardManageFragment2) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.tuihuan_yajin_yuyue_success(arg1);
                            }
                        } catch (Exception e) {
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
        // LvyueOrderFragment3 on lvyueOrderStatusChange.
        if (LvyueOrderFragment3.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("lvyueOrderStatusChange")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            LvyueOrderFragment3 bindObject1 = (LvyueOrderFragment3) bindObject;
                            bindObject1.lvyueOrderStatusChange();
                        } catch (Exception e) {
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
        // WaterCardManageFragment3 on refreshData.
        if (WaterCardManageFragment3.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("refreshData")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            WaterCardManageFragment3 bindObject1 = (WaterCardManageFragment3) bindObject;
                            bindObject1.refreshData();
                        } catch (Exception e) {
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
        // ReservationOrderFragment5 reads a String on fenlei_refresh_reservation_order_5.
        if (ReservationOrderFragment5.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("fenlei_refresh_reservation_order_5")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            ReservationOrderFragment5 bindObject1 = (ReservationOrderFragment5) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.fenlei_refresh_reservation_order_5(arg1);
                            }
                        } catch (Exception e) {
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
        // OrderManagerActivity on toAddValue, its third subscription.
        if (OrderManagerActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("toAddValue")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerActivity bindObject1 = (OrderManagerActivity) bindObject;
                            bindObject1.toAddValue();
                        } catch (Exception e) {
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
        // OrderManagerFragment5 on orderCredentialUploadSuccess, the last of fragment 5's five
        // subscriptions.
        if (OrderManagerFragment5.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("orderCredentialUploadSuccess")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment5 bindObject1 = (OrderManagerFragment5) bindObject;
                            bindObject1.orderCredentialUploadSuccess();
                        } catch (Exception e) {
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
        // WaterCardManageFragment1 on refreshData.
        if (WaterCardManageFragment1.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("refreshData")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            WaterCardManageFragment1 bindObject1 = (WaterCardManageFragment1) bindObject;
                            bindObject1.refreshData();
                        } catch (Exception e) {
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
        // OrderManagerFragment6 reads a String on refresh_order_manage_6, completing fragment 6's
        // five subscriptions.
        if (OrderManagerFragment6.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("refresh_order_manage_6")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment6 bindObject1 = (OrderManagerFragment6) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.refresh_order_manage_6(arg1);
                            }
                        } catch (Exception e) {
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
        // OrderManagerFragment7 reads a String on search_order_manage_7, completing fragment 7's
        // five subscriptions.
        if (OrderManagerFragment7.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("search_order_manage_7")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderManagerFragment7 bindObject1 = (OrderManagerFragment7) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.search_order_manage_7(arg1);
                            }
                        } catch (Exception e) {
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
        // OrderDetailsActivity's only subscription is toAddValue.
        if (OrderDetailsActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("toAddValue")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            OrderDetailsActivity bindObject1 = (OrderDetailsActivity) bindObject;
                            bindObject1.toAddValue();
                        } catch (Exception e) {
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
        // AddressManagerActivity on updateAddressSuccess.
        if (AddressManagerActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("updateAddressSuccess")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            AddressManagerActivity bindObject1 = (AddressManagerActivity) bindObject;
                            bindObject1.updateAddressSuccess();
                        } catch (Exception e) {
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
        // LvyueOrderFragment4 on lvyueOrderStatusChange.
        if (LvyueOrderFragment4.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("lvyueOrderStatusChange")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            LvyueOrderFragment4 bindObject1 = (LvyueOrderFragment4) bindObject;
                            bindObject1.lvyueOrderStatusChange();
                        } catch (Exception e) {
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
        // LvyueOrderFragment5 reads a String on fenlei_refresh_lvyue_order_5.
        if (LvyueOrderFragment5.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("fenlei_refresh_lvyue_order_5")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            LvyueOrderFragment5 bindObject1 = (LvyueOrderFragment5) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.fenlei_refresh_lvyue_order_5(arg1);
                            }
                        } catch (Exception e) {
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
        // LvyueOrderFragment4 reads a String on refresh_lvyue_order_4. This is the last check,
        // after which impl holds every subscription that matched.
        if (LvyueOrderFragment4.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable("refresh_lvyue_order_4")
                .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        try {
                            LvyueOrderFragment4 bindObject1 = (LvyueOrderFragment4) bindObject;
                            if (o instanceof java.lang.String) {
                                java.lang.String arg1;
                                arg1 = (java.lang.String) o;
                                bindObject1.refresh_lvyue_order_4(arg1);
                            }
                        } catch (Exception e) {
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

        // Returned even when nothing matched. The caller gets the same binder that every matching
        // subscriber was added to.
        return impl;
    }

    /**
     * Sends one event out as an Android broadcast rather than through the Flowables above. It
     * reads Apollo's static context and serializer at the moment of the call.
     */
    @Override
    public void broadcastEvent(Event event) {
        // instanceof already fails for null, so the null test only shortens the path. Either way,
        // a missing or non-Context value makes the call return without sending anything.
        if (Apollo.getContext() == null || !(Apollo.getContext() instanceof Context)) {
            return;
        }

        // The action string is apollo, so only receivers registered for that exact action get the
        // Intent.
        Intent intent = new Intent("apollo");
        // The cast cannot fail, because the check above proved the value is a Context.
        Context context = (Context) Apollo.getContext();
        // The event is serialized with Apollo's configured serializer and stored under the extra
        // key event. Which putExtra overload is chosen depends on the serializer's declared return
        // type, so a receiver has to read the extra with the matching getter.
        intent.putExtra("event", Apollo.getSerializer().serialize(event));
        // sendBroadcast is asynchronous: it returns at once and receivers run later, so this
        // method cannot tell whether anyone received the event.
        context.sendBroadcast(intent);
    }
}
