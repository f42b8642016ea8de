package com.tv.netstream.activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tv.netstream.R
import com.tv.netstream.databinding.ActivityUpdateBinding
import common.Downloaded
import java.io.File
import viewmodels.UpdateViewModel

class UpdateActivity : AppCompatActivity(R.layout.activity_update) {

    private val viewModel by viewModels<UpdateViewModel>()
    private val binding by viewBinding<ActivityUpdateBinding>()

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity is started; when the launched screen returns a result, this activity finishes.
     */
    private val installLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model's update info is formatted into the message string resource.
        binding.tv.text = getString(
            R.string.update_txt_message, viewModel.updateInfo
        )

        binding.btnInstall.setOnClickListener { installApk() }
        binding.btnCancel.setOnClickListener { swap() }
        // Progress labels start at zero before any download state arrives; Cancel only resets
        // these labels and touches neither the download nor the screen.
        swap()

        // LiveData redelivers its last value to a new observer, so a state that is already
        // Downloaded triggers the install again after the activity is recreated.
        viewModel.downloadState.observe(this) {
            if (it is Downloaded) {
                installApk()
            }
        }
    }

    private fun installApk() {
        // Without a finished download, use the default APK location in the files directory
        val file = (viewModel.downloadState.value as? Downloaded)?.file ?: File(
            filesDir, getString(R.string.app_name).replace(" ", "-") + "-1.2.apk"
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val uri = FileProvider.getUriForFile(
                this, this.packageName + ".provider", file
            )
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Lets the package installer read the content URI without holding storage access
            // itself.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)
        } else {
            val uri = Uri.fromFile(file)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)
        }
    }

    private fun swap() {
        binding.apply {
            speed.text = getString(R.string.speed_txt, "0KB")
            percentage.text = "0%"
            down.text = getString(R.string.dp_txt, "0B", "0B")
            remaining.text = getString(R.string.tr_txt, "0 second")
        }
    }
}
