/*
 * Checks navigation after login. The app opens on HomeFragment, and the profile menu item shows
 * ProfilFragment with andi's details. Tapping the password card then opens PasswordChangeFragment.
 */
package com.dalrania.sumbar.silaharmobile;

import com.dalrania.sumbar.silaharmobile.FragmentPackages.HomeFragment;
import com.dalrania.sumbar.silaharmobile.FragmentPackages.PasswordChangeFragment;
import com.dalrania.sumbar.silaharmobile.FragmentPackages.ProfilFragment;

import org.junit.Test;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void menuOpensProfileWhosePasswordCardOpensPasswordChange() throws Exception {
        MainActivity main = login("andi", "andi123");
        assertTrue(current(main) instanceof HomeFragment);

        shadowOf(main).clickMenuItem(R.id.menu_profil);
        waitFor(() -> current(main) instanceof ProfilFragment);
        String profile = screen(main);
        // These are andi's seeded full_name, jabatan, email and skpd values.
        assertTrue(profile, profile.contains("Andi Saputra") && profile.contains("Staf Teknis")
                && profile.contains("andi@mail.test") && profile.contains("Dinas Kominfo"));

        main.findViewById(R.id.cardpassword).performClick();
        waitFor(() -> current(main) instanceof PasswordChangeFragment);
    }
}
