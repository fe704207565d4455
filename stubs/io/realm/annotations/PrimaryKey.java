/* Stand-in for Realm's @PrimaryKey (io.realm:realm-annotations): the field copyToRealmOrUpdate
 * matches rows on in the Realm stand-in. */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
