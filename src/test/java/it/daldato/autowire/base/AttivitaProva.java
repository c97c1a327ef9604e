/*
 * A sample activity built on BaseActivity, with fields laid out so the tests can check the
 * @Autowire binding. Two marked fields, titolo and invia, have both a view id and a setter of
 * their own type. Two marked fields miss one of these, and one field is unmarked. The
 * live-instance count lives in a static field, reached only through the getter and setter that the
 * base class calls.
 */
package it.daldato.autowire.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import it.daldato.autowire.R;
import it.daldato.autowire.base.annotations.Autowire;

// Attivita' di prova, come la scriverebbe un utente della libreria
public class AttivitaProva extends BaseActivity {

	// Statico: il costruttore di BaseActivity lo legge prima degli inizializzatori dei campi
	private static Integer numeroIstanze = 0;

	// nessun id di nome senzaId
	@Autowire TextView senzaId;
	// il setter non prende un Button
	@Autowire Button senzaSetter;
	@Autowire TextView titolo;
	@Autowire Button invia;
	TextView nonMarcato;

	public AttivitaProva() {
		super(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Hands the R.id class and the layout to the base onCreate. The tests expect it to inflate
		// attivita_prova and fill each marked field from the view whose id matches the field name.
		onCreate(R.id.class, savedInstanceState, R.layout.attivita_prova);
	}

	@Override
	protected Integer getNumeroIstanze() {
		return numeroIstanze;
	}

	@Override
	protected void setNumeroIstanze(Integer numeroIstanze) {
		AttivitaProva.numeroIstanze = numeroIstanze;
	}

	public void setSenzaId(TextView senzaId) {
		this.senzaId = senzaId;
	}

	public void setSenzaSetter(View senzaSetter) {
		this.senzaSetter = (Button) senzaSetter;
	}

	public void setTitolo(TextView titolo) {
		this.titolo = titolo;
	}

	public void setInvia(Button invia) {
		this.invia = invia;
	}

	public void setNonMarcato(TextView nonMarcato) {
		this.nonMarcato = nonMarcato;
	}
}
