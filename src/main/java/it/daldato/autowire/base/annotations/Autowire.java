package it.daldato.autowire.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Ideata per essere utilizzata come campi di classi che estendono {@link android.app.Activity}<br>
 * Per auto-settare la view di nome "viewname", dichiarare il campo come segue:<br><br>
 * <code>@Autowire private TextView viewname;</code><br>
 * <code>@Autowire private Button viewname2;</code><br><br>
 * 
 * e implementare i metodi <code>setViewname(TextView arg0)</code> e <code>setViewname2(Button arg0)</code><br><br>
 * 
 * E' necessario inoltre chiamare il metodo onCreate(Class, Bundle, int) della classe
 * {@link it.daldato.autowire.base.BaseActivity}
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Autowire {
}
