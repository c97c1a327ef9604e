/*
 * Robolectric tests that pin down BaseActivity's behaviour through AttivitaProva. Marked fields
 * are bound to the views with the same id. Fields lacking an id or a fitting setter keep their
 * previous value. Live instances are counted up on construction and down on finalize, and each
 * lifecycle callback logs a line under the ACTIVITY_LIFECYCLE tag. The log checks match exact
 * message strings, so they depend on BaseActivity's wording, including the double space in the
 * deletion message.
 */
package it.daldato.autowire.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.Button;

import it.daldato.autowire.R;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

	// contatore proprio: nessun altro test la crea, nessun finalizer lo tocca
	public static class AttivitaContata extends AttivitaProva {
		/**
		 * The test reads this value before building an activity, so the check still holds if
		 * earlier instances have raised the count.
		 */
		static Integer contate = 0;

		@Override
		protected Integer getNumeroIstanze() {
			return contate;
		}

		@Override
		protected void setNumeroIstanze(Integer numeroIstanze) {
			contate = numeroIstanze;
		}
	}

	/**
	 * Gathers the message text of every entry logged under the lifecycle tag, so tests can look
	 * for whole, exact strings.
	 */
	private static List<String> messaggi() {
		return ShadowLog.getLogsForTag("ACTIVITY_LIFECYCLE").stream().map(l -> l.msg).collect(Collectors.toList());
	}

	// in turco la i maiuscola ha il punto: setInvia va cercato senza
	@Test
	@Config(qualifiers = "tr")
	public void collegaOgniCampoAllaViewDelloStessoId() {
		// setup drives create, start and resume, so the binding done in onCreate has already run
		// when the fields are read.
		AttivitaProva attivita = Robolectric.buildActivity(AttivitaProva.class).setup().get();

		assertNotNull(attivita.titolo);
		assertSame(attivita.findViewById(R.id.titolo), attivita.titolo);
		assertSame(attivita.findViewById(R.id.invia), attivita.invia);
	}

	@Test
	public void campiSenzaIdOSetterRestanoComeEranoENonMarcatiNonSiToccano() {
		// The controller is built without setup, so the fields can be preset on the new activity
		// before onCreate runs and binds.
		ActivityController<AttivitaProva> controller = Robolectric.buildActivity(AttivitaProva.class);
		AttivitaProva attivita = controller.get();
		Button prima = new Button(attivita);
		attivita.senzaId = prima;
		attivita.senzaSetter = prima;

		controller.setup();

		assertSame(prima, attivita.senzaId);
		assertSame(prima, attivita.senzaSetter);
		assertNull(attivita.nonMarcato);
		assertSame(attivita.findViewById(R.id.invia), attivita.invia);
	}

	@Test
	public void contaLeIstanzeVive() throws Throwable {
		int prima = AttivitaContata.contate;

		AttivitaContata attivita = Robolectric.buildActivity(AttivitaContata.class).get();
		assertEquals(prima + 1, (int) AttivitaContata.contate);
		assertTrue(messaggi().contains("Creata Activity " + AttivitaContata.class + " - numero: " + (prima + 1)));

		// finalize is called directly rather than left to the garbage collector, so the drop is
		// deterministic: if prima is 2, building raises the count to 3 and this call brings it
		// back to 2.
		attivita.finalize();
		assertEquals(prima, (int) AttivitaContata.contate);
		assertTrue(messaggi().contains("Eliminata Activity " + attivita + " - rimangono  " + prima + " istanze della classe"));
	}

	@Test
	public void registraOgniPassoDelCicloDiVita() {
		Bundle stato = new Bundle();
		// Passing a Bundle to setup makes Robolectric also call onRestoreInstanceState, which the
		// loop below expects to find logged.
		AttivitaProva attivita = Robolectric.buildActivity(AttivitaProva.class)
				.setup(stato).pause().saveInstanceState(stato).stop().restart().destroy().get();
		List<String> messaggi = messaggi();

		for (String passo : new String[] { "onCreate", "onStart", "onRestoreInstanceState", "onResume", "onPause",
				"onSaveInstanceState", "onStop", "onRestart", "onDestroy" }) {
			assertTrue(passo, messaggi.contains("Start esecuzione " + passo + " di " + attivita));
		}
	}
}
