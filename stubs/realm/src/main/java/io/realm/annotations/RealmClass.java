// Stand-in for Realm's io.realm.annotations.RealmClass (the real library needs Realm's native core,
// which does not run on a desktop JVM). Marks a model class; the stand-in keeps any RealmModel.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
public @interface RealmClass {
}
