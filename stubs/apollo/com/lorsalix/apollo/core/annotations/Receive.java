/* Stand-in for the Apollo event bus (com.lorsalix.apollo): a small working replacement written from the project's calls. */
package com.lorsalix.apollo.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a method that receives the events emitted on the given tags. The wiring itself is the
 * project's generated ApolloBinderGeneratorImpl. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Receive {
    String[] value();
}
