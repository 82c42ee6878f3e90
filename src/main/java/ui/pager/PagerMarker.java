/*
 * Marker annotation for types, visible at runtime and without members; through @Inherited,
 * subclasses of an annotated class also report it.
 */
package ui.pager;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface PagerMarker {
}
