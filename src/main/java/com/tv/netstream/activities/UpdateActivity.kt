package com.tv.netstream.activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import app.netstream.callbacks.ActionLambda
import app.player.UpdateClickListener
import app.store.Completed
import app.stream.UrlViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tv.netstream.R
import com.tv.netstream.databinding.ActivityUpdateBinding
import java.io.File

class UpdateActivity : AppCompatActivity(R.layout.activity_update) {

    val viewModel by viewModels<UrlViewModel>()
    val binding by viewBinding(ActivityUpdateBinding::bind)

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity is started; when the launched screen (the install permission or the installer)
     * returns a result, this activity finishes.
     */
    val installPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The update's web page is formatted into the message string resource.
        binding.messageText.text = getString(
            R.string.update_txt_message, viewModel.webUrl
        )

        binding.updateButton.setOnClickListener(UpdateClickListener(this, 0))
        binding.websiteButton.setOnClickListener(UpdateClickListener(this, 1))
        // Progress labels start at zero before any download state arrives; a cancelled download
        // only resets these labels.
        onDownloadCancelled()

        // LiveData redelivers its last value to a new observer, so a state that is already
        // Completed triggers the install again after the activity is recreated.
        val onState = ActionLambda(this, 10)
        viewModel.state.observe(this) { onState(it) }
    }

    fun startInstall() {
        // Without a finished download, use the default APK location in the files directory
        val file = (viewModel.state.value as? Completed)?.file ?: File(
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
            installPermissionLauncher.launch(intent)
        } else {
            val uri = Uri.fromFile(file)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            installPermissionLauncher.launch(intent)
        }
    }

    fun onDownloadCancelled() {
        binding.apply {
            speedText.text = getString(R.string.speed_txt, "0KB")
            percentText.text = "0%"
            progressText.text = getString(R.string.dp_txt, "0B", "0B")
            titleText.text = getString(R.string.tr_txt, "0 second")
        }
    }
}
