/* Stand-in for the Apollo event bus (com.lorsalix.apollo): a small working replacement written from the project's calls. */
package com.lorsalix.apollo.core.contract;

import com.lorsalix.apollo.core.entity.Event;

/** Implemented by the generated binder factory: wires an object's @Receive methods to their tags. */
public interface ApolloBinderGenerator {
    ApolloBinder generate(Object bindObject);

    void broadcastEvent(Event event);
}
