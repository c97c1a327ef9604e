/*
 * An abstract Activity that logs each lifecycle callback under the ACTIVITY_LIFECYCLE tag and
 * tracks a live-instance count through the subclass's getter and setter, adding one in the
 * constructor and removing one in finalize. Its three-argument onCreate sets the layout and then
 * fills every field marked with Autowire. For each such field, the field's name is looked up as a
 * static field of the given ID class, and the matching view is passed to the field's public
 * setter.
 */
package it.daldato.autowire.base;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import it.daldato.autowire.base.annotations.Autowire;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

public abstract class BaseActivity extends Activity {

	/**
	 * Called from the constructor before subclass field initializers run, so the count must not
	 * live in an instance field; a null return fails on unboxing.
	 */
	protected abstract Integer getNumeroIstanze();
	
	protected abstract void setNumeroIstanze(Integer numeroIstanze);
	
	
	public BaseActivity(boolean collectOnCreate) {
		// Forzo il garbage collector se richiesto
		int numeroIstanze = getNumeroIstanze();
		Log.d("ACTIVITY_LIFECYCLE", "Creata Activity " + this.getClass() + " - numero: " + (numeroIstanze + 1));
		setNumeroIstanze(numeroIstanze + 1);
		if (collectOnCreate) {
			System.gc();			
		}
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		// Runs only when the collector finalizes the object, so the count can stay high long after
		// onDestroy.
		int numeroIstanze = getNumeroIstanze() - 1;
		Log.d("ACTIVITY_LIFECYCLE", "Eliminata Activity " + this + " - rimangono  " + numeroIstanze+ " istanze della classe");
		setNumeroIstanze(numeroIstanze);
	}


	/**
	 * @param idClass la classe contenente gli ID (R)
	 * @param androidViewId id della view da assegnare alla activity chiamante
	 */
	protected void onCreate(Class<?> idClass, Bundle savedInstanceState, int androidViewId) {
		super.onCreate(savedInstanceState);
		Log.d("ACTIVITY_LIFECYCLE", "Start esecuzione onCreate di " + this);
		// Must come before autoWire, because findViewById only searches the layout set here.
		setContentView(androidViewId);
		autoWire(idClass, this.getClass());
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		Log.d("ACTIVITY_LIFECYCLE", "Start esecuzione onStart di " + this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d("ACTIVITY_LIFECYCLE", "Start esecuzione onResume di " + this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d("ACTIVITY_LIFECYCLE", "Start esecuzione onPause di " + this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.d("ACTIVITY_LIFECYCLE", "Start esecuzione onRestart di " + this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.d("ACTIVITY_LIFECYCLE", "Start esecuzione onStop di " + this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d("ACTIVITY_LIFECYCLE", "Start esecuzione onDestroy di " + this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Log.d("ACTIVITY_LIFECYCLE", "Start esecuzione onSaveInstanceState di " + this);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		Log.d("ACTIVITY_LIFECYCLE", "Start esecuzione onRestoreInstanceState di " + this);
	}

	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void autoWire(Class idClass, Class activityClass) {
		
		// Only fields declared on the runtime class itself are scanned, not those of intermediate
		// superclasses.
		Field[] campi = activityClass.getDeclaredFields();
		// per ogni campo, vedere se deve essere autowired
		for (Field campo : campi) {
			Autowire annotazioneAutowire = campo.getAnnotation(Autowire.class);
			boolean campoAutowired = annotazioneAutowire !=null;
			if (campoAutowired) {
				String nomeCampo = campo.getName();
				Class tipoCampo = campo.getType();
				// Field "viewname" yields "setViewname"; Locale.ROOT keeps the upper-casing
				// independent of the device language.
				String setMethodName = "set" + String.valueOf(nomeCampo.charAt(0)).toUpperCase(Locale.ROOT) + nomeCampo.substring(1);
				try {
					// recupero il codice esadecimale legato al nome della view di nome nomeCampo
					Field idField = idClass.getField(nomeCampo);
					Integer hexCode = (Integer) idField.get(null);
	
					// invoco il metodo che mi setta la view nella classe activity
					Method setCampo = activityClass.getMethod(setMethodName, tipoCampo);
		    		setCampo.invoke(this, findViewById(hexCode));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
