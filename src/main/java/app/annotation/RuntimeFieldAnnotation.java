package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME) // make this annotation accessible at runtime via reflection.
@Target({ElementType.FIELD}) // this annotation can only be applied to class fields.
public @interface RuntimeFieldAnnotation {
}
