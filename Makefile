FRAMEWORK = /usr/share/android-framework-res/framework-res.apk
IDS = grep -o 'int [A-Za-z_]* *= *0x[0-9a-f]*' $(1) | tr -d ' ' | sort

.PHONY: all test
all:
	mkdir -p build/classes
	aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I $(FRAMEWORK) -F build/CFOL.ap_ -J build
	javac -d build/classes $$(find src/main/java -name '*.java')

test: all
	@$(call IDS,src/main/java/com/BrileVo/CFOL/R.java) > build/want; \
	$(call IDS,build/R.java) > build/got; \
	{ aapt dump badging build/CFOL.ap_; aapt dump xmltree build/CFOL.ap_ AndroidManifest.xml; } > build/manifest; \
	p=0; f=0; \
	ok() { if "$$@"; then p=$$((p+1)); else f=$$((f+1)); echo "failed: $$*"; fi; }; \
	ok diff build/want build/got; \
	for a in "label='CFOL'" "icon='res/drawable/app_icon.png'" "banner='res/drawable/app_banner.png'" "theme(0x01010000)=@0x7f050000"; do \
	ok grep -qF "$$a" build/manifest; done; \
	echo "$$p passed, $$f failed"; [ $$f = 0 ]
