package app.util;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of MainA_ctiv_ity: an AppCompat activity.
 */
public class BaseActivity extends AppCompatActivity
{
}
