/*
 * Turns a distance in km and the fuel used in litres into a km-per-litre figure when Calculate is
 * tapped. Both fields are read through readNumber, and a value that is not above zero clears the
 * result and shows a toast instead.
 */
package tools.useful.testjsoupfuel;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;

/**
 * Mileage Tracker: works out a vehicle's mileage in km per litre from the distance driven and the
 * fuel used.
 */
public class Acti_main extends AppCompatActivity {

    EditText et_distance, et_fuel;
    TextView tv_mileage;
    /**
     * Groups thousands and keeps at most two decimals, so 300 km over 20 litres shows as 15 and
     * 1234.567 as 1,234.57.
     */
    private final DecimalFormat mileageFormatter = new DecimalFormat("#,##0.##");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acti_main);
        et_distance = (EditText) findViewById(R.id.distance);
        et_fuel = (EditText) findViewById(R.id.fuel);
        tv_mileage = (TextView) findViewById(R.id.mileage);
        Button calculate = (Button) findViewById(R.id.calculate);
        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double km = readNumber(et_distance);
                double litres = readNumber(et_fuel);
                // Blank, non-numeric, zero and negative entries all land here, which also keeps km
                // / litres from dividing by zero.
                if (km <= 0 || litres <= 0) {
                    tv_mileage.setText("");
                    Toast.makeText(Acti_main.this, "Enter the distance and the fuel used", Toast.LENGTH_SHORT).show();
                } else {
                    tv_mileage.setText(mileageFormatter.format(km / litres) + " km/l");
                }
            }
        });
    }

    /**
     * An empty field or one that is not a number counts as 0.
     */
    private double readNumber(EditText field) {
        try {
            // Trimming lets " 12.5 " parse as 12.5.
            return Double.parseDouble(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
